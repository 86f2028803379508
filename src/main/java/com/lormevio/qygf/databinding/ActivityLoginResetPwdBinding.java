/*
 * Gives typed access to eleven views of the activity_login_reset_pwd layout: two EditTexts, three
 * ImageViews, a BLTextView, three TextViews and two plain Views. The inflate overloads build the
 * tree and hand its root to bind. bind resolves every id in declaration order and stops at the
 * first absent one, throwing a NullPointerException that carries that id's resource name. If all
 * ids are present, it builds the holder, whose getRoot returns the LinearLayout root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

/**
 * Instances are created only inside bind, so a caller never sees a holder with an unresolved
 * field.
 */
public final class ActivityLoginResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdStatus;

  @NonNull
  public final ImageView ivPwdStatus2;

  /**
   * BLTextView comes from the imported com.noober.background library. The view at R.id.tvConfirm
   * must be of that class, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvPwdTip2;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  /**
   * Several parameters share a type: etPwd/etPwd2, the three ImageViews, and the TextView and View
   * pairs. Swapping two of them in bind's call would still compile but wire the wrong views to the
   * fields, so the order here and in bind must stay matched.
   */
  private ActivityLoginResetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull EditText etPwd2, @NonNull ImageView ivBack, @NonNull ImageView ivPwdStatus,
      @NonNull ImageView ivPwdStatus2, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvPhoneTip, @NonNull TextView tvPwdTip, @NonNull TextView tvPwdTip2,
      @NonNull View vDivider, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivBack = ivBack;
    this.ivPwdStatus = ivPwdStatus;
    this.ivPwdStatus2 = ivPwdStatus2;
    this.tvConfirm = tvConfirm;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPwdTip = tvPwdTip;
    this.tvPwdTip2 = tvPwdTip2;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. A true
    // value therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches, so breaking out of this labeled block carries the
    // failing id to the code after it. With both etPwd2 and vDivider2 missing, the message names
    // etPwd2, because it is checked earlier.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a LinearLayout. It throws
      // ClassCastException for any other root.
      return new ActivityLoginResetPwdBinding((LinearLayout) rootView, etPwd, etPwd2, ivBack,
          ivPwdStatus, ivPwdStatus2, tvConfirm, tvPhoneTip, tvPwdTip, tvPwdTip2, vDivider,
          vDivider2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
