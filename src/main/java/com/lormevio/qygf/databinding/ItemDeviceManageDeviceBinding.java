/*
 * Gives typed access to the item_device_manage_device layout: a ConstraintLayout root with a
 * delete ImageView and three TextViews. The inflate overloads create the layout and pass its root
 * to bind, which also accepts a root inflated elsewhere. bind checks ivDelete, tvCurrentStatus,
 * tvMsg and tvName in that order and stops at the first missing one.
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

public final class ItemDeviceManageDeviceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivDelete;

  public final TextView tvCurrentStatus;

  public final TextView tvMsg;

  public final TextView tvName;

  private ItemDeviceManageDeviceBinding(ConstraintLayout rootView,
      ImageView ivDelete, TextView tvCurrentStatus, TextView tvMsg,
      TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceManageDeviceBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent: the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemDeviceManageDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater; calling with attachToParent true
    // and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_device_manage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceManageDeviceBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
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

      return new ItemDeviceManageDeviceBinding((ConstraintLayout) rootView, ivDelete,
          tvCurrentStatus, tvMsg, tvName);
    }
    // Example: if ivDelete and tvCurrentStatus resolve but tvMsg does not, id was last set to
    // R.id.tvMsg and tvName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
