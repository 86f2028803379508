/*
 * Binds the activity_setting_phone_input layout to fields for a phone EditText, an input tip, a
 * BLTextView next button, a prefix text and a divider. bind looks these up one by one under a
 * ConstraintLayout root and builds the binding only when all five exist; otherwise it throws
 * naming the missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivitySettingPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final View vDivider;

  private ActivitySettingPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull TextView tvInputTip, @NonNull BLTextView tvNext,
      @NonNull TextView tvPhonePrefix, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvInputTip = tvInputTip;
    this.tvNext = tvNext;
    this.tvPhonePrefix = tvPhonePrefix;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): unparented and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the freshly inflated root in both branches, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // A missing etPhone is reported first even if later views are missing too, because id is
    // overwritten before each lookup and the block is left at the first null.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvInputTip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Typed as plain View, so a view of any type with this id passes; only its presence is
      // checked.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Every argument is non-null here; the root must be a ConstraintLayout or this cast throws.
      return new ActivitySettingPhoneInputBinding((ConstraintLayout) rootView, etPhone, tvInputTip,
          tvNext, tvPhonePrefix, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the id's resource name, so when only the divider is absent the message ends in
    // id/vDivider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
