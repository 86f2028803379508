/*
 * Binds the item_phone_select_child layout, a ConstraintLayout root with the ImageView ivIcon and
 * the TextViews tvMsg, tvName and tvStatus. The holder also exposes the root a second time as
 * clChildRoot. The inflate overloads build the tree and hand its root to bind. Bind casts the root
 * first and then checks the four children in order. It returns a holder only when all four are
 * present.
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

public final class ItemPhoneSelectChildBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This refers to the same instance that getRoot returns, not to a separate child, so a change
   * made through either reference affects one view.
   */
  public final ConstraintLayout clChildRoot;

  public final ImageView ivIcon;

  public final TextView tvMsg;

  public final TextView tvName;

  public final TextView tvStatus;

  private ItemPhoneSelectChildBinding(ConstraintLayout rootView,
      ConstraintLayout clChildRoot, ImageView ivIcon, TextView tvMsg,
      TextView tvName, TextView tvStatus) {
    this.rootView = rootView;
    this.clChildRoot = clChildRoot;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPhoneSelectChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhoneSelectChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root of the wrong type throws ClassCastException
   * before a missing child could be reported.
   */
  public static ItemPhoneSelectChildBinding bind(View rootView) {
    // The root view itself doubles as clChildRoot.
    ConstraintLayout clChildRoot = (ConstraintLayout) rootView;

    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if tvMsg and tvStatus are both absent, the break comes at tvMsg with id equal to
    // R.id.tvMsg, and only that name is reported.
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root was already cast successfully above, so the repeated cast here cannot fail.
      return new ItemPhoneSelectChildBinding((ConstraintLayout) rootView, clChildRoot, ivIcon, tvMsg,
          tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
