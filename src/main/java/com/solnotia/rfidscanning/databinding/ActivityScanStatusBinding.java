/*
 * Gives typed access to the activity_scan_status layout: appbar, toolbar, tvtoolbarnameid1,
 * logoXmarks, the approveall and btnsearch buttons, a TextInputLayout, the txtsealno EditText and
 * the websealdetail WebView. inflate builds the view tree and bind resolves those nine children by
 * id. The binding is constructed only when all nine are present; otherwise bind throws, naming the
 * first absent one.
 */
package com.solnotia.rfidscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.solnotia.rfidscanning.R;

public final class ActivityScanStatusBinding implements ViewBinding {
  /**
   * The cast in bind sets this, so the layout root has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button approveall;

  @NonNull
  public final Button btnsearch;

  @NonNull
  public final TextInputLayout layout1;

  @NonNull
  public final ImageView logoXmarks;

  /**
   * Bound from R.id.toolbar, unlike the toolbar1 id used by the home, no-internet and
   * process-selection bindings, so code shared across these screens cannot assume one toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvtoolbarnameid1;

  @NonNull
  public final EditText txtsealno;

  @NonNull
  public final WebView websealdetail;

  private ActivityScanStatusBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button approveall, @NonNull Button btnsearch, @NonNull TextInputLayout layout1,
      @NonNull ImageView logoXmarks, @NonNull Toolbar toolbar, @NonNull TextView tvtoolbarnameid1,
      @NonNull EditText txtsealno, @NonNull WebView websealdetail) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.approveall = approveall;
    this.btnsearch = btnsearch;
    this.layout1 = layout1;
    this.logoXmarks = logoXmarks;
    this.toolbar = toolbar;
    this.tvtoolbarnameid1 = tvtoolbarnameid1;
    this.txtsealno = txtsealno;
    this.websealdetail = websealdetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_scan_status, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanStatusBinding bind(@NonNull View rootView) {
    int id;
    // Exits the block on the first null lookup, with id still holding that view's id. For example,
    // if only websealdetail is missing, the eight earlier lookups succeed and id is
    // R.id.websealdetail.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.approveall;
      Button approveall = ViewBindings.findChildViewById(rootView, id);
      if (approveall == null) {
        break missingId;
      }

      id = R.id.btnsearch;
      Button btnsearch = ViewBindings.findChildViewById(rootView, id);
      if (btnsearch == null) {
        break missingId;
      }

      id = R.id.layout1;
      TextInputLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.logoXmarks;
      ImageView logoXmarks = ViewBindings.findChildViewById(rootView, id);
      if (logoXmarks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvtoolbarnameid1;
      TextView tvtoolbarnameid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtoolbarnameid1 == null) {
        break missingId;
      }

      id = R.id.txtsealno;
      EditText txtsealno = ViewBindings.findChildViewById(rootView, id);
      if (txtsealno == null) {
        break missingId;
      }

      id = R.id.websealdetail;
      WebView websealdetail = ViewBindings.findChildViewById(rootView, id);
      if (websealdetail == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so every argument passed in is
      // non-null.
      return new ActivityScanStatusBinding((RelativeLayout) rootView, appbar, approveall, btnsearch,
          layout1, logoXmarks, toolbar, tvtoolbarnameid1, txtsealno, websealdetail);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
