/*
 * Gives typed access to five views of the activity_login_wx_bind_phone layout: an EditText, an
 * ImageView, two TextViews and a plain View. The inflate overloads create the tree and pass its
 * root to bind. bind finds each id under that root in a fixed order, returning a populated holder
 * or throwing with the name of the first id missing.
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

import com.sjyaz.qygf.R;

public final class ActivityLoginWxBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final View vDivider;

  /**
   * Private, so only bind can construct a holder, and only after every view has been found.
   */
  private ActivityLoginWxBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhonePrefix, @NonNull View vDivider) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvGetCode = tvGetCode;
    this.tvPhonePrefix = tvPhonePrefix;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWxBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWxBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login_wx_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWxBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves the failing id in place for the message
    // below. If etPhone and vDivider are both missing, etPhone is reported, because it is checked
    // first.
    missingId: {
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

      // The root must be a LinearLayout; any other root element throws ClassCastException here.
      return new ActivityLoginWxBindPhoneBinding((LinearLayout) rootView, etPhone, ivBack,
          tvGetCode, tvPhonePrefix, vDivider);
    }
    // Turns the numeric id into its resource name, so the error points at the view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
