/*
 * Binds the item_phone_play_pro_phone layout, a ConstraintLayout root with five required children:
 * the ImageView ivIcon, the LinearLayout llStatus, the TextViews tvName and tvStatus, and the
 * plain View vStatus. The inflate overloads build the tree and route its root through bind. Bind
 * checks the children in that order and stops at the first one missing. It returns a holder only
 * when every child is present.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemNorriNiaProPhoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIcon;

  /**
   * The status row is itself looked up as a child and kept apart from the root. Its own children
   * tvStatus and vStatus are also found by id, because the lookup searches the whole subtree below
   * the root.
   */
  public final LinearLayout llStatus;

  public final TextView tvName;

  public final TextView tvStatus;

  /**
   * This field is typed as View, so any widget class under R.id.vStatus satisfies the lookup.
   */
  public final View vStatus;

  private ItemNorriNiaProPhoneBinding(ConstraintLayout rootView,
      ImageView ivIcon, LinearLayout llStatus, TextView tvName,
      TextView tvStatus, View vStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llStatus = llStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vStatus = vStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNorriNiaProPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaProPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_play_pro_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaProPhoneBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: with llStatus and tvStatus both missing, the walk breaks at llStatus, id is
    // R.id.llStatus, and tvStatus is never examined or reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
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

      // The root is cast to ConstraintLayout only after all five lookups pass; a different root
      // type throws ClassCastException here.
      return new ItemNorriNiaProPhoneBinding((ConstraintLayout) rootView, ivIcon, llStatus, tvName,
          tvStatus, vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
