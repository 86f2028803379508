/*
 * Binds the activity_login_forget_pwd layout: a LinearLayout root with a phone EditText, a back
 * image, two TextViews and a divider View. inflate builds the tree and passes it to bind, which
 * finds each child below the root in field order, builds the object only when all are present, and
 * otherwise throws naming the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivityLoginForgetPwdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etPhone;

  public final ImageView ivBack;

  public final TextView tvGetCode;

  public final TextView tvPhonePrefix;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup without a narrowing
   * cast.
   */
  public final View vDivider;

  private ActivityLoginForgetPwdBinding(LinearLayout rootView, EditText etPhone, ImageView ivBack,
      TextView tvGetCode, TextView tvPhonePrefix, View vDivider) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvGetCode = tvGetCode;
    this.tvPhonePrefix = tvPhonePrefix;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginForgetPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the parent only supplies LayoutParams; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginForgetPwdBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The first check, so if etPhone is absent the message names it, whatever else is missing.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every child has been found; a root of another
      // type throws ClassCastException.
      return new ActivityLoginForgetPwdBinding((LinearLayout) rootView, etPhone, ivBack, tvGetCode,
          tvPhonePrefix, vDivider);
    }
    // If only the divider is absent, id is R.id.vDivider here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
