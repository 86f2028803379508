/*
 * Gives typed access to the item_device_msg layout, a ConstraintLayout root with two TextViews,
 * tvKey and tvValue. The inflate overloads create the layout and pass its root to bind, which also
 * accepts a root inflated elsewhere.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemDeviceMsgBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvKey;

  public final TextView tvValue;

  private ItemDeviceMsgBinding(ConstraintLayout rootView, TextView tvKey,
      TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceMsgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root receives layout params from it; actual attachment is left
    // to the flag below.
    View root = inflater.inflate(R.layout.item_device_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceMsgBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemDeviceMsgBinding((ConstraintLayout) rootView, tvKey, tvValue);
    }
    // When tvKey is present but tvValue is not, id equals R.id.tvValue and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
