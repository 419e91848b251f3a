/*
 * Gives typed access to the activity_home layout: appbar, toolbar1 and tvtoolbarnameid1, five
 * btn-prefixed buttons plus a separate reset button, three table layouts, a scroll view, a web
 * view, the logoXmarks image and the txtmsg text view. inflate builds the layout and passes its
 * root to bind, which resolves all sixteen children in a fixed order and fails on the first one
 * absent. Only bind calls the private constructor. Because every field is required, removing any
 * listed id from the layout makes each bind of it throw.
 */
package com.solnotia.rfidscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solnotia.rfidscanning.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind obtains it by casting, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnno;

  @NonNull
  public final Button btnreset;

  @NonNull
  public final Button btnscan;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final Button btnyes;

  /**
   * datamismatchdialog, dialog and tabdetails are three distinct table layouts. Each is found from
   * rootView by its own id rather than through one another.
   */
  @NonNull
  public final TableLayout datamismatchdialog;

  @NonNull
  public final TableLayout dialog;

  @NonNull
  public final ImageView logoXmarks;

  /**
   * Distinct from btnreset: each is bound to its own id, so changing one in the layout does not
   * affect the other.
   */
  @NonNull
  public final Button reset;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final WebView sealscandetail;

  @NonNull
  public final TableLayout tabdetails;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView tvtoolbarnameid1;

  @NonNull
  public final TextView txtmsg;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnno, @NonNull Button btnreset, @NonNull Button btnscan,
      @NonNull Button btnsubmit, @NonNull Button btnyes, @NonNull TableLayout datamismatchdialog,
      @NonNull TableLayout dialog, @NonNull ImageView logoXmarks, @NonNull Button reset,
      @NonNull ScrollView scroll, @NonNull WebView sealscandetail, @NonNull TableLayout tabdetails,
      @NonNull Toolbar toolbar1, @NonNull TextView tvtoolbarnameid1, @NonNull TextView txtmsg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnno = btnno;
    this.btnreset = btnreset;
    this.btnscan = btnscan;
    this.btnsubmit = btnsubmit;
    this.btnyes = btnyes;
    this.datamismatchdialog = datamismatchdialog;
    this.dialog = dialog;
    this.logoXmarks = logoXmarks;
    this.reset = reset;
    this.scroll = scroll;
    this.sealscandetail = sealscandetail;
    this.tabdetails = tabdetails;
    this.toolbar1 = toolbar1;
    this.tvtoolbarnameid1 = tvtoolbarnameid1;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false. Layout attributes on the root are therefore not
    // applied, and the caller must attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root. With true,
    // inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the error path below, and id keeps the last attempted
    // id. For example, with appbar and btnno present but btnreset absent, the exception reports
    // btnreset and the remaining thirteen views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnno;
      Button btnno = ViewBindings.findChildViewById(rootView, id);
      if (btnno == null) {
        break missingId;
      }

      id = R.id.btnreset;
      Button btnreset = ViewBindings.findChildViewById(rootView, id);
      if (btnreset == null) {
        break missingId;
      }

      id = R.id.btnscan;
      Button btnscan = ViewBindings.findChildViewById(rootView, id);
      if (btnscan == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.btnyes;
      Button btnyes = ViewBindings.findChildViewById(rootView, id);
      if (btnyes == null) {
        break missingId;
      }

      id = R.id.datamismatchdialog;
      TableLayout datamismatchdialog = ViewBindings.findChildViewById(rootView, id);
      if (datamismatchdialog == null) {
        break missingId;
      }

      id = R.id.dialog;
      TableLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.logoXmarks;
      ImageView logoXmarks = ViewBindings.findChildViewById(rootView, id);
      if (logoXmarks == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sealscandetail;
      WebView sealscandetail = ViewBindings.findChildViewById(rootView, id);
      if (sealscandetail == null) {
        break missingId;
      }

      id = R.id.tabdetails;
      TableLayout tabdetails = ViewBindings.findChildViewById(rootView, id);
      if (tabdetails == null) {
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

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so the constructor never receives null.
      return new ActivityHomeBinding((RelativeLayout) rootView, appbar, btnno, btnreset, btnscan,
          btnsubmit, btnyes, datamismatchdialog, dialog, logoXmarks, reset, scroll, sealscandetail,
          tabdetails, toolbar1, tvtoolbarnameid1, txtmsg);
    }
    // getResourceName maps the integer id to a name such as package:id/btnreset, which the message
    // carries instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
