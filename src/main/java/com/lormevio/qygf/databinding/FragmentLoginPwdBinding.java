/*
 * Connects the password login layout, rooted in a LinearLayout, to nineteen required child views.
 * These include two EditText fields, six ImageViews, two BLConstraintLayout containers, a
 * BLTextView and a CheckBox. inflate creates the tree detached, attaches it only when asked, then
 * calls bind. bind checks each ID in declaration order and returns a holder only when all of them
 * are found; otherwise it throws a NullPointerException naming the first missing ID. The fields
 * are final, so a holder always refers to views beneath the one root passed to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentLoginPwdBinding implements ViewBinding {
  /**
   * This is the same object bind received, after its cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clOtherLoginModelTitle;

  /**
   * clPwd and phoneInputContainer are BLConstraintLayout rather than plain ConstraintLayout.
   * bind's casts require the layout to use that class for both IDs.
   */
  public final BLConstraintLayout clPwd;

  public final CheckBox cpAgree;

  public final EditText etPhone;

  public final EditText etPwd;

  public final ImageView ivClear;

  public final ImageView ivHistory;

  public final ImageView ivPwdClear;

  public final ImageView ivPwdStatus;

  public final LinearLayout llOtherLoginModelRoot;

  public final BLConstraintLayout phoneInputContainer;

  public final TextView tvForgetPwd;

  public final BLTextView tvLogin;

  public final ImageView tvOneKey;

  public final TextView tvPhonePrefix;

  public final TextView tvPrivacy;

  public final ImageView tvWeChat;

  /**
   * vDivider and vDivider2 are kept as plain View, so bind applies no cast and a view of any type
   * is accepted.
   */
  public final View vDivider;

  public final View vDivider2;

  private FragmentLoginPwdBinding(LinearLayout rootView,
      ConstraintLayout clOtherLoginModelTitle, BLConstraintLayout clPwd,
      CheckBox cpAgree, EditText etPhone, EditText etPwd,
      ImageView ivClear, ImageView ivHistory, ImageView ivPwdClear,
      ImageView ivPwdStatus, LinearLayout llOtherLoginModelRoot,
      BLConstraintLayout phoneInputContainer, TextView tvForgetPwd,
      BLTextView tvLogin, ImageView tvOneKey, TextView tvPhonePrefix,
      TextView tvPrivacy, ImageView tvWeChat, View vDivider,
      View vDivider2) {
    this.rootView = rootView;
    this.clOtherLoginModelTitle = clOtherLoginModelTitle;
    this.clPwd = clPwd;
    this.cpAgree = cpAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivClear = ivClear;
    this.ivHistory = ivHistory;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdStatus = ivPwdStatus;
    this.llOtherLoginModelRoot = llOtherLoginModelRoot;
    this.phoneInputContainer = phoneInputContainer;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvOneKey = tvOneKey;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.tvWeChat = tvWeChat;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginPwdBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes get no container to apply to, and
    // the root is returned detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginPwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the root is added exactly
    // once, by addView. parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginPwdBinding bind(View rootView) {
    int id;
    // Checks run in the same order as the constructor arguments, and id is overwritten before each
    // one, so a break leaves the first failing ID. For example, if etPwd and tvLogin are both
    // missing, etPhone and everything earlier succeed, the block exits at etPwd, and only etPwd is
    // reported.
    missingId: {
      id = R.id.clOtherLoginModelTitle;
      ConstraintLayout clOtherLoginModelTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOtherLoginModelTitle == null) {
        break missingId;
      }

      id = R.id.clPwd;
      // Each cast throws ClassCastException, rather than breaking out, if a view with the ID
      // exists but has another class.
      BLConstraintLayout clPwd = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.cpAgree;
      CheckBox cpAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cpAgree == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivPwdClear;
      ImageView ivPwdClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.ivPwdStatus;
      ImageView ivPwdStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPwdStatus == null) {
        break missingId;
      }

      id = R.id.llOtherLoginModelRoot;
      LinearLayout llOtherLoginModelRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherLoginModelRoot == null) {
        break missingId;
      }

      id = R.id.phoneInputContainer;
      BLConstraintLayout phoneInputContainer = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BLTextView tvLogin = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOneKey;
      ImageView tvOneKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      ImageView tvWeChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nineteen views were found.
      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout, after all the
      // child lookups have already passed.
      return new FragmentLoginPwdBinding((LinearLayout) rootView, clOtherLoginModelTitle, clPwd,
          cpAgree, etPhone, etPwd, ivClear, ivHistory, ivPwdClear, ivPwdStatus,
          llOtherLoginModelRoot, phoneInputContainer, tvForgetPwd, tvLogin, tvOneKey, tvPhonePrefix,
          tvPrivacy, tvWeChat, vDivider, vDivider2);
    }
    // Reached only through a break. getResourceName converts the stored integer ID into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
