/*
 * Wraps the R.layout.activity_mine_setting tree, rooted in a NestedScrollView, and exposes
 * twenty-two required children: eight ConstraintLayouts, ten ImageViews, two SwitchButtons, a
 * LinearLayout and a BLTextView. inflate builds the tree and passes it to bind, which searches for
 * each child in field order. The binding is constructed only after all twenty-two are found, so no
 * field is null. The first absent child ends in a NullPointerException naming its resource, and a
 * root of another type ends in a ClassCastException.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;
import com.suke.widget.SwitchButton;

public final class ActivityMineSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of eight ConstraintLayout fields; they share one type, so the compiler cannot catch two
   * of them passed in swapped positions.
   */
  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clCertification;

  @NonNull
  public final ConstraintLayout clDeviceManage;

  @NonNull
  public final ConstraintLayout clLogoff;

  @NonNull
  public final ConstraintLayout clModifyPwd;

  @NonNull
  public final ConstraintLayout clMshPush;

  @NonNull
  public final ConstraintLayout clPhoneBind;

  @NonNull
  public final ConstraintLayout clRecommend;

  /**
   * First of ten ImageView fields, which likewise share a type.
   */
  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivDeviceManage;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivLogoff;

  @NonNull
  public final ImageView ivMsgPush;

  @NonNull
  public final ImageView ivPwdModify;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Typed as the com.suke SwitchButton; a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton sbRecommendToggle;

  @NonNull
  public final SwitchButton sbToggle;

  /**
   * Typed as a LinearLayout despite the tv prefix, so callers must treat it as a layout, and a
   * TextView under this ID would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout tvAccountSwitch;

  /**
   * A BLTextView rather than a platform TextView.
   */
  @NonNull
  public final BLTextView tvLogout;

  private ActivityMineSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clCertification,
      @NonNull ConstraintLayout clDeviceManage, @NonNull ConstraintLayout clLogoff,
      @NonNull ConstraintLayout clModifyPwd, @NonNull ConstraintLayout clMshPush,
      @NonNull ConstraintLayout clPhoneBind, @NonNull ConstraintLayout clRecommend,
      @NonNull ImageView ivAboutUs, @NonNull ImageView ivBack, @NonNull ImageView ivBind,
      @NonNull ImageView ivCert, @NonNull ImageView ivDeviceManage, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivLogoff, @NonNull ImageView ivMsgPush, @NonNull ImageView ivPwdModify,
      @NonNull ImageView ivRecommend, @NonNull SwitchButton sbRecommendToggle,
      @NonNull SwitchButton sbToggle, @NonNull LinearLayout tvAccountSwitch,
      @NonNull BLTextView tvLogout) {
    // Stores the views as given; no checks happen here, because bind has already confirmed each
    // one.
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clCertification = clCertification;
    this.clDeviceManage = clDeviceManage;
    this.clLogoff = clLogoff;
    this.clModifyPwd = clModifyPwd;
    this.clMshPush = clMshPush;
    this.clPhoneBind = clPhoneBind;
    this.clRecommend = clRecommend;
    this.ivAboutUs = ivAboutUs;
    this.ivBack = ivBack;
    this.ivBind = ivBind;
    this.ivCert = ivCert;
    this.ivDeviceManage = ivDeviceManage;
    this.ivIcon2 = ivIcon2;
    this.ivLogoff = ivLogoff;
    this.ivMsgPush = ivMsgPush;
    this.ivPwdModify = ivPwdModify;
    this.ivRecommend = ivRecommend;
    this.sbRecommendToggle = sbRecommendToggle;
    this.sbToggle = sbToggle;
    this.tvAccountSwitch = tvAccountSwitch;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to turn the root's layout_ attributes into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the NestedScrollView root; passing parent
    // only lets the inflater build its layout params.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the ID just tried, so a break leaves it at the first missing child; e.g.
    // with all eight ConstraintLayouts and ivAboutUs found but ivBack absent, the message names
    // the ivBack resource. Lookups after a miss never run.
    missingId: {
      id = R.id.clAboutUs;
      // The generic result is cast to the declared type on assignment, so a view of a different
      // class with this ID throws ClassCastException here rather than breaking out.
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clCertification;
      ConstraintLayout clCertification = ViewBindings.findChildViewById(rootView, id);
      if (clCertification == null) {
        break missingId;
      }

      id = R.id.clDeviceManage;
      ConstraintLayout clDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceManage == null) {
        break missingId;
      }

      id = R.id.clLogoff;
      ConstraintLayout clLogoff = ViewBindings.findChildViewById(rootView, id);
      if (clLogoff == null) {
        break missingId;
      }

      id = R.id.clModifyPwd;
      ConstraintLayout clModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (clModifyPwd == null) {
        break missingId;
      }

      id = R.id.clMshPush;
      ConstraintLayout clMshPush = ViewBindings.findChildViewById(rootView, id);
      if (clMshPush == null) {
        break missingId;
      }

      id = R.id.clPhoneBind;
      ConstraintLayout clPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneBind == null) {
        break missingId;
      }

      id = R.id.clRecommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.ivAboutUs;
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBind;
      ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.ivCert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.ivDeviceManage;
      ImageView ivDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManage == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivLogoff;
      ImageView ivLogoff = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoff == null) {
        break missingId;
      }

      id = R.id.ivMsgPush;
      ImageView ivMsgPush = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPush == null) {
        break missingId;
      }

      id = R.id.ivPwdModify;
      ImageView ivPwdModify = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdModify == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      // Checked after ivRecommend; if both switches are absent, only sbRecommendToggle is
      // reported, since the first break ends the search.
      id = R.id.sbRecommendToggle;
      SwitchButton sbRecommendToggle = ViewBindings.findChildViewById(rootView, id);
      if (sbRecommendToggle == null) {
        break missingId;
      }

      id = R.id.sbToggle;
      SwitchButton sbToggle = ViewBindings.findChildViewById(rootView, id);
      if (sbToggle == null) {
        break missingId;
      }

      id = R.id.tvAccountSwitch;
      LinearLayout tvAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSwitch == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      BLTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the arguments must follow the
      // constructor's parameter order, since neighbours of the same type could be swapped without
      // a compile error.
      return new ActivityMineSettingBinding((NestedScrollView) rootView, clAboutUs, clCertification,
          clDeviceManage, clLogoff, clModifyPwd, clMshPush, clPhoneBind, clRecommend, ivAboutUs,
          ivBack, ivBind, ivCert, ivDeviceManage, ivIcon2, ivLogoff, ivMsgPush, ivPwdModify,
          ivRecommend, sbRecommendToggle, sbToggle, tvAccountSwitch, tvLogout);
    }
    // Resolves the int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
