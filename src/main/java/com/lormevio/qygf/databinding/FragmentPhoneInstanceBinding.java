/*
 * Gives typed access to the fragment_phone_instance layout: a ConstraintLayout root with two inner
 * ConstraintLayouts, two ImageViews, a PhoneInstanceView, a BLTextView, three TextViews and a
 * BLView. The two inflate methods share one path: the short one calls the long one, and the long
 * one inflates, attaches if asked, and hands the root to bind. bind looks up all ten children by
 * id, one after another, and returns a binding only if every one exists. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.lormevio.qygf.widgets.PhoneInstanceView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneInstanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, while the children are
   * exposed as public fields.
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

  /**
   * Custom view from the app's widgets package; bind casts whatever view has this id to it.
   */
  @NonNull
  public final PhoneInstanceView phoneView;

  @NonNull
  public final BLTextView tvGroupControlMaster;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPhoneId;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final BLView vGroupControlMasterBorder;

  /**
   * Private, so instances come only from bind, which passes in children that have already been
   * checked for null.
   */
  private FragmentPhoneInstanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneMsg, @NonNull ConstraintLayout clPhoneScreen,
      @NonNull ImageView ivCopy, @NonNull ImageView ivPhoneVipLevel,
      @NonNull PhoneInstanceView phoneView, @NonNull BLTextView tvGroupControlMaster,
      @NonNull TextView tvIndex, @NonNull TextView tvPhoneId, @NonNull TextView tvPhoneName,
      @NonNull BLView vGroupControlMasterBorder) {
    this.rootView = rootView;
    this.clPhoneMsg = clPhoneMsg;
    this.clPhoneScreen = clPhoneScreen;
    this.ivCopy = ivCopy;
    this.ivPhoneVipLevel = ivPhoneVipLevel;
    this.phoneView = phoneView;
    this.tvGroupControlMaster = tvGroupControlMaster;
    this.tvIndex = tvIndex;
    this.tvPhoneId = tvPhoneId;
    this.tvPhoneName = tvPhoneName;
    this.vGroupControlMasterBorder = vGroupControlMasterBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInstanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The binding's root ends up without a parent and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is attached through
    // addView on the next lines, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_phone_instance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInstanceBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The ten lookups run in field order. For example, if tvIndex is missing, the six lookups
    // before it succeed, id is set to R.id.tvIndex, the break skips tvPhoneId, tvPhoneName and
    // vGroupControlMasterBorder, and the message names tvIndex.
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
      // The cast assumes the view with this id really is a PhoneInstanceView; a view of another
      // class throws ClassCastException rather than triggering the missing-id path.
      PhoneInstanceView phoneView = (PhoneInstanceView) ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tvGroupControlMaster;
      BLTextView tvGroupControlMaster = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlMaster == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      id = R.id.vGroupControlMasterBorder;
      BLView vGroupControlMasterBorder = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vGroupControlMasterBorder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found, so a wrong
      // root type fails after the lookups have run.
      return new FragmentPhoneInstanceBinding((ConstraintLayout) rootView, clPhoneMsg,
          clPhoneScreen, ivCopy, ivPhoneVipLevel, phoneView, tvGroupControlMaster, tvIndex,
          tvPhoneId, tvPhoneName, vGroupControlMasterBorder);
    }
    // Reached only by a break out of the labeled block, never by falling through, because the
    // block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
