/*
 * Gives typed access to the views of the item_cloud_phone layout: a ConstraintLayout root holding
 * one ImageView and two TextViews. Both inflate overloads create the layout and hand its root to
 * bind, which can also be called directly on a root inflated elsewhere. bind resolves each child
 * once, so holders of the binding reach the children without further tree searches.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemCloudPhoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvMsg;

  public final TextView tvName;

  private ItemCloudPhoneBinding(ConstraintLayout rootView, ImageView ivIcon,
      TextView tvMsg, TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCloudPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCloudPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the root gets layout params from parent without
    // being added to it. addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cloud_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudPhoneBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCloudPhoneBinding((ConstraintLayout) rootView, ivIcon, tvMsg, tvName);
    }
    // id still holds the last ID tried: with ivIcon present but tvMsg absent, the message names
    // tvMsg's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
