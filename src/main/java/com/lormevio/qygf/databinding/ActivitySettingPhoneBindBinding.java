/*
 * Binds the activity_setting_phone_bind layout, whose root is a LinearLayout, exposing its two
 * BLConstraintLayout containers, a RoundedImageView, a BLLinearLayout and two text views. Creation
 * always goes through bind, called directly or from inflate once the view tree exists. bind checks
 * each child id in turn and either returns a fully populated binding or throws, so no instance
 * holds a null view.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ActivitySettingPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clPhoneBind;

  @NonNull
  public final BLConstraintLayout clWxBind;

  @NonNull
  public final RoundedImageView ivWx;

  @NonNull
  public final BLLinearLayout llWxBind;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  /**
   * Private: the only caller is bind, after each argument has been checked against null.
   */
  private ActivitySettingPhoneBindBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clPhoneBind, @NonNull BLConstraintLayout clWxBind,
      @NonNull RoundedImageView ivWx, @NonNull BLLinearLayout llWxBind, @NonNull TextView tvPhone,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.clPhoneBind = clPhoneBind;
    this.clWxBind = clWxBind;
    this.ivWx = ivWx;
    this.llWxBind = llWxBind;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view handed to bind, the tree all the fields live in.
    return rootView;
  }

  @NonNull
  public static ActivitySettingPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because with true the inflater would return the parent and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_setting_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is clPhoneBind, clWxBind, ivWx, llWxBind, tvPhone, tvWx; it fixes which id is
    // reported when several are missing.
    missingId: {
      id = R.id.clPhoneBind;
      BLConstraintLayout clPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneBind == null) {
        break missingId;
      }

      id = R.id.clWxBind;
      BLConstraintLayout clWxBind = ViewBindings.findChildViewById(rootView, id);
      if (clWxBind == null) {
        break missingId;
      }

      id = R.id.ivWx;
      RoundedImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llWxBind;
      BLLinearLayout llWxBind = ViewBindings.findChildViewById(rootView, id);
      if (llWxBind == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivitySettingPhoneBindBinding((LinearLayout) rootView, clPhoneBind, clWxBind,
          ivWx, llWxBind, tvPhone, tvWx);
    }
    // Only reached via break, so id holds the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
