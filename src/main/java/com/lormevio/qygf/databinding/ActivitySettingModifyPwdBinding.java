/*
 * Wraps the inflated activity_setting_modify_pwd layout and holds final references to its two
 * password fields, two status icons, confirm button and three tip texts. Both inflate overloads
 * end in bind, which resolves every child by id and builds the object once, so a binding stays
 * tied to the one view tree it was made from.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivitySettingModifyPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivPwdStatus;

  @NonNull
  public final ImageView ivPwdStatus2;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvPwdTip2;

  private ActivitySettingModifyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwd, @NonNull EditText etPwd2, @NonNull ImageView ivPwdStatus,
      @NonNull ImageView ivPwdStatus2, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvPhoneTip, @NonNull TextView tvPwdTip, @NonNull TextView tvPwdTip2) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivPwdStatus = ivPwdStatus;
    this.ivPwdStatus2 = ivPwdStatus2;
    this.tvConfirm = tvConfirm;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPwdTip = tvPwdTip;
    this.tvPwdTip2 = tvPwdTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with attachment the inflater would
    // return the parent and bind would search the wrong tree; the parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_setting_modify_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so leaving this block at a null leaves id naming the first
    // view not found; with etPwd2 and tvPwdTip both missing, the message names etPwd2.
    missingId: {
      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.ivPwdStatus;
      ImageView ivPwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdStatus == null) {
        break missingId;
      }

      id = R.id.ivPwdStatus2;
      ImageView ivPwdStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdStatus2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPhoneTip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tvPwdTip2;
      TextView tvPwdTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip2 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingModifyPwdBinding((ConstraintLayout) rootView, etPwd, etPwd2,
          ivPwdStatus, ivPwdStatus2, tvConfirm, tvPhoneTip, tvPwdTip, tvPwdTip2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvPwdTip2
    // reports a name ending in id/tvPwdTip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
