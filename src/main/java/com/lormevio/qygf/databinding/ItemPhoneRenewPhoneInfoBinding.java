/*
 * Binds the item_phone_renew_phone_info layout, a BLLinearLayout root holding three TextViews:
 * tvId, tvName and tvVip. The inflate overloads build the tree and pass its root to bind. Bind
 * looks the children up in that order and stops at the first one missing. It returns a holder only
 * when all three are present.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ItemPhoneRenewPhoneInfoBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvVip;

  private ItemPhoneRenewPhoneInfoBinding(BLLinearLayout rootView, TextView tvId,
      TextView tvName, TextView tvVip) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVip = tvVip;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static ItemPhoneRenewPhoneInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhoneRenewPhoneInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout params without attaching the view. attachToParent true
    // with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_renew_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhoneRenewPhoneInfoBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if tvName and tvVip are both missing, the break happens at tvName with id set to
    // R.id.tvName, so tvVip is never checked or named.
    missingId: {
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

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout only after the three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemPhoneRenewPhoneInfoBinding((BLLinearLayout) rootView, tvId, tvName, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
