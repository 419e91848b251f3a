/*
 * Gives typed access to the activity_process_selection layout: appbar, toolbar1, tvtoolbarnameid1,
 * logoXmarks, a search button, a TextInputLayout, an EditText, a RadioGroup and three
 * RadioButtons. bind resolves all eleven children by id in a fixed order and throws on the first
 * missing one. inflate only builds the layout and then calls bind, and the private constructor is
 * reached from bind alone.
 */
package com.solnotia.rfidscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityProcessSelectionBinding implements ViewBinding {
  /**
   * getRoot hands back this view. It comes from casting the bound root, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnsearch;

  /**
   * layout1 is the TextInputLayout and txteSealNo the EditText. Each is found by its own id rather
   * than one through the other.
   */
  @NonNull
  public final TextInputLayout layout1;

  @NonNull
  public final ImageView logoXmarks;

  /**
   * The group and each of rbAuto, rbManual and rbQuick are bound separately, so both the group's
   * checked id and each individual button are directly reachable.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioButton rbQuick;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView tvtoolbarnameid1;

  @NonNull
  public final EditText txteSealNo;

  private ActivityProcessSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnsearch, @NonNull TextInputLayout layout1,
      @NonNull ImageView logoXmarks, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAuto,
      @NonNull RadioButton rbManual, @NonNull RadioButton rbQuick, @NonNull Toolbar toolbar1,
      @NonNull TextView tvtoolbarnameid1, @NonNull EditText txteSealNo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnsearch = btnsearch;
    this.layout1 = layout1;
    this.logoXmarks = logoXmarks;
    this.radioGroup = radioGroup;
    this.rbAuto = rbAuto;
    this.rbManual = rbManual;
    this.rbQuick = rbQuick;
    this.toolbar1 = toolbar1;
    this.tvtoolbarnameid1 = tvtoolbarnameid1;
    this.txteSealNo = txteSealNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The attach happens below, and inflate
    // would otherwise return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_process_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so on a break it identifies the failing view. For
    // example, a layout without rbQuick breaks with id R.id.rbQuick after seven lookups succeed,
    // and toolbar1, tvtoolbarnameid1 and txteSealNo are never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbAuto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rbManual;
      RadioButton rbManual = ViewBindings.findChildViewById(rootView, id);
      if (rbManual == null) {
        break missingId;
      }

      id = R.id.rbQuick;
      RadioButton rbQuick = ViewBindings.findChildViewById(rootView, id);
      if (rbQuick == null) {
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

      id = R.id.txteSealNo;
      EditText txteSealNo = ViewBindings.findChildViewById(rootView, id);
      if (txteSealNo == null) {
        break missingId;
      }

      return new ActivityProcessSelectionBinding((RelativeLayout) rootView, appbar, btnsearch,
          layout1, logoXmarks, radioGroup, rbAuto, rbManual, rbQuick, toolbar1, tvtoolbarnameid1,
          txteSealNo);
    }
    // The message carries the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
