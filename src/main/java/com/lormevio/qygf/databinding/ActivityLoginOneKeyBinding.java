/*
 * Wraps the activity_login_one_key layout in a holder whose public final fields give typed access
 * to eight of its views, so each is found once at bind time. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves each required id in turn, then either returns a
 * fully populated instance or throws naming the id it could not find. getRoot hands back the same
 * LinearLayout that bind received, for use as content or as a child of a container.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * caller holds an object.
 */
public final class ActivityLoginOneKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cpAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOneKey;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View vDivider;

  private ActivityLoginOneKeyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cpAgree,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull TextView tvGetCode,
      @NonNull TextView tvOneKey, @NonNull TextView tvPhonePrefix, @NonNull TextView tvPrivacy,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cpAgree = cpAgree;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvGetCode = tvGetCode;
    this.tvOneKey = tvOneKey;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // left false here and done by addView below, so the same root is returned either way. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_one_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this labeled block leaves it holding
    // the id that failed. The checks run in the listed order, so if both cpAgree and etPhone are
    // missing, only cpAgree is reported.
    missingId: {
      id = R.id.cpAgree;
      CheckBox cpAgree = ViewBindings.findChildViewById(rootView, id);
      if (cpAgree == null) {
        break missingId;
      }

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

      id = R.id.tvOneKey;
      TextView tvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginOneKeyBinding((LinearLayout) rootView, cpAgree, etPhone, ivBack,
          tvGetCode, tvOneKey, tvPhonePrefix, tvPrivacy, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the crash message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
