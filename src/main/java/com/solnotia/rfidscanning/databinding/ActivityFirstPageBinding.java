/*
 * Gives typed access to the views of the activity_first_page layout: three buttons, one image and
 * four text views under a RelativeLayout root. Both inflate overloads build the layout and hand
 * its root to bind, and bind can also be called on a root a caller already holds. Since the
 * constructor is private, bind is the only way to get an instance. Each view field is final and
 * non-null once an instance exists.
 */
package com.solnotia.rfidscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnotia.rfidscanning.R;

public final class ActivityFirstPageBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so a root of any other type fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cmdScan;

  @NonNull
  public final Button cmdStatus;

  @NonNull
  public final Button cmdTamper;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView txtIMEIInfo;

  @NonNull
  public final TextView txtRFIDInfo;

  @NonNull
  public final TextView txtVersionInfo;

  @NonNull
  public final TextView txthelpinfo;

  private ActivityFirstPageBinding(@NonNull RelativeLayout rootView, @NonNull Button cmdScan,
      @NonNull Button cmdStatus, @NonNull Button cmdTamper, @NonNull ImageView img1,
      @NonNull TextView txtIMEIInfo, @NonNull TextView txtRFIDInfo, @NonNull TextView txtVersionInfo,
      @NonNull TextView txthelpinfo) {
    this.rootView = rootView;
    this.cmdScan = cmdScan;
    this.cmdStatus = cmdStatus;
    this.cmdTamper = cmdTamper;
    this.img1 = img1;
    this.txtIMEIInfo = txtIMEIInfo;
    this.txtRFIDInfo = txtRFIDInfo;
    this.txtVersionInfo = txtVersionInfo;
    this.txthelpinfo = txthelpinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and the caller must place
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here. Attaching is done separately so
    // that bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_first_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id not found and later
    // views are never checked. If cmdTamper is absent, id equals R.id.cmdTamper when control
    // leaves the block.
    missingId: {
      id = R.id.cmdScan;
      Button cmdScan = ViewBindings.findChildViewById(rootView, id);
      if (cmdScan == null) {
        break missingId;
      }

      id = R.id.cmdStatus;
      Button cmdStatus = ViewBindings.findChildViewById(rootView, id);
      if (cmdStatus == null) {
        break missingId;
      }

      id = R.id.cmdTamper;
      Button cmdTamper = ViewBindings.findChildViewById(rootView, id);
      if (cmdTamper == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.txtIMEIInfo;
      TextView txtIMEIInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtIMEIInfo == null) {
        break missingId;
      }

      id = R.id.txtRFIDInfo;
      TextView txtRFIDInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRFIDInfo == null) {
        break missingId;
      }

      id = R.id.txtVersionInfo;
      TextView txtVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionInfo == null) {
        break missingId;
      }

      id = R.id.txthelpinfo;
      TextView txthelpinfo = ViewBindings.findChildViewById(rootView, id);
      if (txthelpinfo == null) {
        break missingId;
      }

      return new ActivityFirstPageBinding((RelativeLayout) rootView, cmdScan, cmdStatus, cmdTamper,
          img1, txtIMEIInfo, txtRFIDInfo, txtVersionInfo, txthelpinfo);
    }
    // Converts the failing id to its resource name, of the form package:id/cmdTamper, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
