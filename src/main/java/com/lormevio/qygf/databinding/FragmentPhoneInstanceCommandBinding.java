/*
 * Gives typed access to the fragment_phone_instance_command layout: a ConstraintLayout root with
 * two inner ConstraintLayouts, two ImageViews, a PhoneInstanceView and three TextViews. Inflation
 * always goes through the three-argument inflate, which passes the root to bind. bind finds the
 * eight children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.qygf.widgets.PhoneInstanceView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneInstanceCommandBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneMsg;

  @NonNull
  public final ConstraintLayout clPhoneScreen;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPhoneVipLevel;

  @NonNull
  public final PhoneInstanceView phoneView;

  @NonNull
  public final TextView tvPhoneId;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvTime;

  private FragmentPhoneInstanceCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneMsg, @NonNull ConstraintLayout clPhoneScreen,
      @NonNull ImageView ivCopy, @NonNull ImageView ivPhoneVipLevel,
      @NonNull PhoneInstanceView phoneView, @NonNull TextView tvPhoneId,
      @NonNull TextView tvPhoneName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clPhoneMsg = clPhoneMsg;
    this.clPhoneScreen = clPhoneScreen;
    this.ivCopy = ivCopy;
    this.ivPhoneVipLevel = ivPhoneVipLevel;
    this.phoneView = phoneView;
    this.tvPhoneId = tvPhoneId;
    this.tvPhoneName = tvPhoneName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInstanceCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInstanceCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it, while false defers attaching
    // to the addView step; that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_instance_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInstanceCommandBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookup order is clPhoneMsg, clPhoneScreen, ivCopy, ivPhoneVipLevel, phoneView, tvPhoneId,
    // tvPhoneName, tvTime; if tvTime alone is missing, all seven before it are found and the error
    // names tvTime.
    missingId: {
      id = R.id.clPhoneMsg;
      ConstraintLayout clPhoneMsg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhoneMsg == null) {
        break missingId;
      }

      id = R.id.clPhoneScreen;
      ConstraintLayout clPhoneScreen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhoneScreen == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivPhoneVipLevel;
      ImageView ivPhoneVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVipLevel == null) {
        break missingId;
      }

      id = R.id.phoneView;
      // A view with this id that is not a PhoneInstanceView causes a ClassCastException here
      // instead of the missing-id error.
      PhoneInstanceView phoneView = (PhoneInstanceView) ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tvPhoneId;
      TextView tvPhoneId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneId == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView tvPhoneName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all eight lookups have
      // succeeded.
      return new FragmentPhoneInstanceCommandBinding((ConstraintLayout) rootView, clPhoneMsg,
          clPhoneScreen, ivCopy, ivPhoneVipLevel, phoneView, tvPhoneId, tvPhoneName, tvTime);
    }
    // id still holds the value set just before the failed lookup, so the name matches the child
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
