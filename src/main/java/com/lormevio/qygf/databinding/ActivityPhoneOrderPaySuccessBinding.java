/*
 * Binds the activity_phone_order_pay_success layout to a holder with a ConstraintLayout root. The
 * holder has three required children: one LinearLayout and two BLTextViews. Both inflate overloads
 * delegate to bind, which looks each child up in order. bind stops at the first missing one with
 * an exception that names its id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneOrderPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOrderStatusRoot;

  @NonNull
  public final BLTextView tvBackHome;

  @NonNull
  public final BLTextView tvOrderDetail;

  private ActivityPhoneOrderPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOrderStatusRoot, @NonNull BLTextView tvBackHome,
      @NonNull BLTextView tvOrderDetail) {
    this.rootView = rootView;
    this.llOrderStatusRoot = llOrderStatusRoot;
    this.tvBackHome = tvBackHome;
    this.tvOrderDetail = tvOrderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_phone_order_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneOrderPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the id that failed. For example, a
    // missing tvBackHome reports tvBackHome and never checks tvOrderDetail.
    missingId: {
      id = R.id.llOrderStatusRoot;
      LinearLayout llOrderStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusRoot == null) {
        break missingId;
      }

      id = R.id.tvBackHome;
      BLTextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      BLTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ActivityPhoneOrderPaySuccessBinding((ConstraintLayout) rootView, llOrderStatusRoot,
          tvBackHome, tvOrderDetail);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
