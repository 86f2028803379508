/*
 * Binds the activity_tools_mall_order_pay_success layout, where the only named view is the
 * ConstraintLayout root, exposed both through getRoot and as state.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ActivityToolsMallOrderPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout state;

  private ActivityToolsMallOrderPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout state) {
    this.rootView = rootView;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsMallOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsMallOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tools_mall_order_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsMallOrderPaySuccessBinding bind(@NonNull View rootView) {
    // With no findChildViewById calls to fail, this check alone turns a null root into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // state is the root cast, not a looked-up child; a root of any other type throws
    // ClassCastException.
    ConstraintLayout state = (ConstraintLayout) rootView;

    return new ActivityToolsMallOrderPaySuccessBinding((ConstraintLayout) rootView, state);
  }
}
