/*
 * Gives typed access to the views of the layout inflated from
 * R.layout.activity_no__internet__page: appbar, toolbar1, tvtoolbarnameid1, two image views and
 * two text views under a RelativeLayout root. inflate passes the new root to bind, which looks up
 * all seven children by id. The binding is constructed only if every one of them is found.
 */
package com.solnotia.rfidscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solnotia.rfidscanning.R;

public final class ActivityNoInternetPageBinding implements ViewBinding {
  /**
   * Set from the cast in bind; a root that is not a RelativeLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView logoXmarks;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView tvtoolbarnameid1;

  private ActivityNoInternetPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView imageView2, @NonNull ImageView logoXmarks,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull Toolbar toolbar1,
      @NonNull TextView tvtoolbarnameid1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageView2 = imageView2;
    this.logoXmarks = logoXmarks;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar1 = toolbar1;
    this.tvtoolbarnameid1 = tvtoolbarnameid1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name keeps its double underscores. attach stays false so that bind sees the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_no__internet__page, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If textView is missing, imageView2
    // and logoXmarks have already been found, id is R.id.textView, and textView2 onward are
    // skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.logoXmarks;
      ImageView logoXmarks = ViewBindings.findChildViewById(rootView, id);
      if (logoXmarks == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tvtoolbarnameid1;
      TextView tvtoolbarnameid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtoolbarnameid1 == null) {
        break missingId;
      }

      return new ActivityNoInternetPageBinding((RelativeLayout) rootView, appbar, imageView2,
          logoXmarks, textView, textView2, toolbar1, tvtoolbarnameid1);
    }
    // Names the missing view by its resource name in the exception message rather than by the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
