/*
 * Binds the activity_phone_authorize_pwd layout, exposing sixteen child views under a
 * ConstraintLayout root, among them three BLEditText inputs, three ImageViews, two FrameLayout
 * containers and several text views. inflate produces the tree and delegates to bind, which
 * resolves the children one by one and calls the private constructor only when every lookup
 * succeeds. The constructor just stores references, so all sixteen public fields are non-null on
 * any instance a caller receives.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneAuthorizePwdBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clTipRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPwd;

  @NonNull
  public final BLEditText etPwd2;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPwdStatus;

  @NonNull
  public final ImageView ivPwdStatus2;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSendTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Arguments are positional and share types in runs (three BLEditText, three ImageView, five
   * TextView in a row), so reordering parameters here or in the call at the end of bind would
   * still compile but silently swap views.
   */
  private ActivityPhoneAuthorizePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clTipRoot, @NonNull ConstraintLayout clTitle,
      @NonNull BLEditText etCode, @NonNull BLEditText etPwd, @NonNull BLEditText etPwd2,
      @NonNull FrameLayout flBottomContent, @NonNull FrameLayout flContent,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPwdStatus,
      @NonNull ImageView ivPwdStatus2, @NonNull BLTextView tvConfirm, @NonNull TextView tvGetCode,
      @NonNull TextView tvSendTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.clTipRoot = clTipRoot;
    this.clTitle = clTitle;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.flBottomContent = flBottomContent;
    this.flContent = flContent;
    this.ivArrow = ivArrow;
    this.ivPwdStatus = ivPwdStatus;
    this.ivPwdStatus2 = ivPwdStatus2;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvSendTip = tvSendTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthorizePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthorizePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attach lets the root pick up layout params from parent while
    // the addView below decides attachment; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_phone_authorize_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthorizePwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first miss: with clTipRoot and clTitle
    // present but etCode absent, id is left as R.id.etCode and none of the thirteen later views
    // are searched.
    missingId: {
      id = R.id.clTipRoot;
      // findChildViewById searches the root's children and returns null when rootView is not a
      // ViewGroup, so passing a leaf view fails at this first lookup and reports clTipRoot.
      BLConstraintLayout clTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTipRoot == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.etCode;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPwd;
      BLEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      BLEditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.flBottomContent;
      FrameLayout flBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContent == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSendTip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, so a root of another type throws
      // ClassCastException after all sixteen lookups pass.
      return new ActivityPhoneAuthorizePwdBinding((ConstraintLayout) rootView, clTipRoot, clTitle,
          etCode, etPwd, etPwd2, flBottomContent, flContent, ivArrow, ivPwdStatus, ivPwdStatus2,
          tvConfirm, tvGetCode, tvSendTip, tvTip1, tvTip2, tvTipTitle);
    }
    // The message carries the resource name rather than the raw int ID, so the missing view can be
    // identified from a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
