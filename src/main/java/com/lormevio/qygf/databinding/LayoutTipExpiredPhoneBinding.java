/*
 * Wraps the layout_tip_expired_phone layout, whose only view is a BLTextView at the root, so
 * getRoot and tvTip return the same object. bind does no id search; it checks for null and casts
 * the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class LayoutTipExpiredPhoneBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvTip;

  private LayoutTipExpiredPhoneBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipExpiredPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipExpiredPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the BLTextView itself; attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_tip_expired_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipExpiredPhoneBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLTextView fails here with ClassCastException.
    BLTextView tvTip = (BLTextView) rootView;

    return new LayoutTipExpiredPhoneBinding((BLTextView) rootView, tvTip);
  }
}
