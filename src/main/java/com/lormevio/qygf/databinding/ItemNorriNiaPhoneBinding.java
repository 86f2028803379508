/*
 * Binds the item_phone_play_phone layout, a LinearLayout root with five required children: ivVip,
 * tvId, tvName, tvStatus and vStatus. The inflate overloads create the tree and hand its root to
 * bind. Bind checks the children in that order and stops at the first one missing. It builds the
 * holder only when all five are found, so callers never see a partly filled binding.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemNorriNiaPhoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivVip;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvStatus;

  /**
   * This field is typed as a plain View, so the lookup accepts any widget class under that id.
   */
  public final View vStatus;

  private ItemNorriNiaPhoneBinding(LinearLayout rootView, ImageView ivVip,
      TextView tvId, TextView tvName, TextView tvStatus,
      View vStatus) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vStatus = vStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNorriNiaPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params here, and attaching happens just below. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_play_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaPhoneBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if tvId and vStatus are both absent, the walk stops at tvId with id still
    // R.id.tvId, so the exception names only tvId. vStatus is never checked.
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a root of another
      // type throws ClassCastException here.
      return new ItemNorriNiaPhoneBinding((LinearLayout) rootView, ivVip, tvId, tvName, tvStatus,
          vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
