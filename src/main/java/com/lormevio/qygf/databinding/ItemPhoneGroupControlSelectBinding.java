/*
 * Wraps one inflated item_phone_group_control_select layout and keeps typed references to its
 * eleven views: a check box, text fields, images, containers and a BLView. inflate builds the
 * layout and passes its root to bind, which looks up ten of the children one by one in a fixed
 * order. bind stops at the first lookup that returns null and reports that view's resource name.
 * The eleventh reference, clRoot, is the root view itself rather than a child. The constructor is
 * private and only bind calls it, so each binding holds every reference.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.sjyaz.qygf.R;

public final class ItemPhoneGroupControlSelectBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final BLConstraintLayout clCountDownRoot;

  @NonNull
  public final ConstraintLayout clPhoneMsg;

  @NonNull
  public final ConstraintLayout clPhoneScreen;

  /**
   * Set from the root itself in bind, so it refers to the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flUnsupported;

  @NonNull
  public final RoundedImageView ivPhoneScreen;

  @NonNull
  public final ImageView ivPhoneVipLevel;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final BLView vGonnaExpire;

  private ItemPhoneGroupControlSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull BLConstraintLayout clCountDownRoot,
      @NonNull ConstraintLayout clPhoneMsg, @NonNull ConstraintLayout clPhoneScreen,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flUnsupported,
      @NonNull RoundedImageView ivPhoneScreen, @NonNull ImageView ivPhoneVipLevel,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvPhoneName,
      @NonNull BLView vGonnaExpire) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.clCountDownRoot = clCountDownRoot;
    this.clPhoneMsg = clPhoneMsg;
    this.clPhoneScreen = clPhoneScreen;
    this.clRoot = clRoot;
    this.flUnsupported = flUnsupported;
    this.ivPhoneScreen = ivPhoneScreen;
    this.ivPhoneVipLevel = ivPhoneVipLevel;
    this.tvCountDownTime = tvCountDownTime;
    this.tvPhoneName = tvPhoneName;
    this.vGonnaExpire = vGonnaExpire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneGroupControlSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneGroupControlSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params, and false leaves attaching to the
    // branch below. The returned binding therefore always wraps the item view, not parent.
    View root = inflater.inflate(R.layout.item_phone_group_control_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneGroupControlSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // The lookups run in this order. If several views are missing, only the first one in the
    // sequence is reported. For example, if both cbSelected and tvPhoneName are absent, the error
    // names cbSelected.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.clCountDownRoot;
      BLConstraintLayout clCountDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownRoot == null) {
        break missingId;
      }

      id = R.id.clPhoneMsg;
      ConstraintLayout clPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneMsg == null) {
        break missingId;
      }

      id = R.id.clPhoneScreen;
      ConstraintLayout clPhoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneScreen == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only descendants and would not return
      // the root. It is taken from the root directly, so there is no null check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flUnsupported;
      FrameLayout flUnsupported = ViewBindings.findChildViewById(rootView, id);
      if (flUnsupported == null) {
        break missingId;
      }

      id = R.id.ivPhoneScreen;
      RoundedImageView ivPhoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneScreen == null) {
        break missingId;
      }

      id = R.id.ivPhoneVipLevel;
      ImageView ivPhoneVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVipLevel == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.vGonnaExpire;
      BLView vGonnaExpire = ViewBindings.findChildViewById(rootView, id);
      if (vGonnaExpire == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The root is cast to ConstraintLayout a
      // second time for the rootView field.
      return new ItemPhoneGroupControlSelectBinding((ConstraintLayout) rootView, cbSelected,
          clCountDownRoot, clPhoneMsg, clPhoneScreen, clRoot, flUnsupported, ivPhoneScreen,
          ivPhoneVipLevel, tvCountDownTime, tvPhoneName, vGonnaExpire);
    }
    // id holds the last id assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
