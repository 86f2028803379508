/*
 * Holds typed references to the views of the activity_phone_setting layout so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each of the fifteen child views by id under the root, casts the root to
 * NestedScrollView and hands everything to the private constructor. bind can also be called on its
 * own for a tree inflated elsewhere. Every field is final and set once, so one binding always
 * describes one inflated tree.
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
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;
import com.suke.widget.SwitchButton;

public final class ActivityPhoneSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the top of the inflated tree, and each public field below
   * is a view found under it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPhoneNetTipConfig;

  @NonNull
  public final ConstraintLayout clPhoneScreen;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nine of the fields are SwitchButton instances. bind assigns each lookup result to that type,
   * so if the layout puts another view class under one of these ids, bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwitchButton sbFloatGravityLeft;

  @NonNull
  public final SwitchButton sbFullScreen;

  @NonNull
  public final SwitchButton sbInputType;

  @NonNull
  public final SwitchButton sbNorriNiaConfirm;

  @NonNull
  public final SwitchButton sbPhoneSwitchTip;

  @NonNull
  public final SwitchButton sbPhoneVoiceStatus;

  @NonNull
  public final SwitchButton sbScreenShotStatus;

  @NonNull
  public final SwitchButton sbSwitchConnectModel;

  @NonNull
  public final SwitchButton sbSwitchFullScreen;

  @NonNull
  public final TextView tvPhoneNetStatus;

  /**
   * Declared as BLTextView, not TextView, so the layout must use that class for this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvPhonePermission;

  @NonNull
  public final TextView tvPhoneScreenShotStatus;

  private ActivityPhoneSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPhoneNetTipConfig, @NonNull ConstraintLayout clPhoneScreen,
      @NonNull ImageView ivBack, @NonNull SwitchButton sbFloatGravityLeft,
      @NonNull SwitchButton sbFullScreen, @NonNull SwitchButton sbInputType,
      @NonNull SwitchButton sbNorriNiaConfirm, @NonNull SwitchButton sbPhoneSwitchTip,
      @NonNull SwitchButton sbPhoneVoiceStatus, @NonNull SwitchButton sbScreenShotStatus,
      @NonNull SwitchButton sbSwitchConnectModel, @NonNull SwitchButton sbSwitchFullScreen,
      @NonNull TextView tvPhoneNetStatus, @NonNull BLTextView tvPhonePermission,
      @NonNull TextView tvPhoneScreenShotStatus) {
    this.rootView = rootView;
    this.clPhoneNetTipConfig = clPhoneNetTipConfig;
    this.clPhoneScreen = clPhoneScreen;
    this.ivBack = ivBack;
    this.sbFloatGravityLeft = sbFloatGravityLeft;
    this.sbFullScreen = sbFullScreen;
    this.sbInputType = sbInputType;
    this.sbNorriNiaConfirm = sbNorriNiaConfirm;
    this.sbPhoneSwitchTip = sbPhoneSwitchTip;
    this.sbPhoneVoiceStatus = sbPhoneVoiceStatus;
    this.sbScreenShotStatus = sbScreenShotStatus;
    this.sbSwitchConnectModel = sbSwitchConnectModel;
    this.sbSwitchFullScreen = sbSwitchFullScreen;
    this.tvPhoneNetStatus = tvPhoneNetStatus;
    this.tvPhonePermission = tvPhonePermission;
    this.tvPhoneScreenShotStatus = tvPhoneScreenShotStatus;
  }

  /**
   * Narrows the return type to NestedScrollView, so callers get the scroll container without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree gets no parent and is not attached, so the
   * caller decides where it goes.
   */
  @NonNull
  public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static ActivityPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_phone_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the new root rather than on parent, so lookups stay inside the freshly
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. At that point id holds the id of the lookup that just failed.
    missingId: {
      // id is set before each lookup. Moving the assignment after the lookup would make the error
      // name the previous view instead of the missing one.
      id = R.id.clPhoneNetTipConfig;
      ConstraintLayout clPhoneNetTipConfig = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNetTipConfig == null) {
        break missingId;
      }

      id = R.id.clPhoneScreen;
      ConstraintLayout clPhoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneScreen == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sbFloatGravityLeft;
      SwitchButton sbFloatGravityLeft = ViewBindings.findChildViewById(rootView, id);
      if (sbFloatGravityLeft == null) {
        break missingId;
      }

      id = R.id.sbFullScreen;
      SwitchButton sbFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (sbFullScreen == null) {
        break missingId;
      }

      id = R.id.sbInputType;
      SwitchButton sbInputType = ViewBindings.findChildViewById(rootView, id);
      if (sbInputType == null) {
        break missingId;
      }

      id = R.id.sbNorriNiaConfirm;
      SwitchButton sbNorriNiaConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbNorriNiaConfirm == null) {
        break missingId;
      }

      id = R.id.sbPhoneSwitchTip;
      SwitchButton sbPhoneSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (sbPhoneSwitchTip == null) {
        break missingId;
      }

      id = R.id.sbPhoneVoiceStatus;
      SwitchButton sbPhoneVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbPhoneVoiceStatus == null) {
        break missingId;
      }

      id = R.id.sbScreenShotStatus;
      SwitchButton sbScreenShotStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbScreenShotStatus == null) {
        break missingId;
      }

      id = R.id.sbSwitchConnectModel;
      SwitchButton sbSwitchConnectModel = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitchConnectModel == null) {
        break missingId;
      }

      id = R.id.sbSwitchFullScreen;
      SwitchButton sbSwitchFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitchFullScreen == null) {
        break missingId;
      }

      id = R.id.tvPhoneNetStatus;
      TextView tvPhoneNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNetStatus == null) {
        break missingId;
      }

      id = R.id.tvPhonePermission;
      BLTextView tvPhonePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePermission == null) {
        break missingId;
      }

      id = R.id.tvPhoneScreenShotStatus;
      TextView tvPhoneScreenShotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneScreenShotStatus == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView. Any other root class
      // throws ClassCastException here, after all children were found.
      return new ActivityPhoneSettingBinding((NestedScrollView) rootView, clPhoneNetTipConfig,
          clPhoneScreen, ivBack, sbFloatGravityLeft, sbFullScreen, sbInputType, sbNorriNiaConfirm,
          sbPhoneSwitchTip, sbPhoneVoiceStatus, sbScreenShotStatus, sbSwitchConnectModel,
          sbSwitchFullScreen, tvPhoneNetStatus, tvPhonePermission, tvPhoneScreenShotStatus);
    }
    // For example, if sbInputType is absent, the block exits with id equal to R.id.sbInputType.
    // getResourceName returns a string of the form package:id/sbInputType, and the exception
    // message is "Missing required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
