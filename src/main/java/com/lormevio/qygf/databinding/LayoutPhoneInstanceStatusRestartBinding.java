/*
 * Binds the layout_phone_instance_status_restart resource, whose root is a BLLinearLayout. inflate
 * builds the tree and hands it to bind. bind casts the root and then requires five children in a
 * fixed order: ivLoading, ivPhoneStatusDevice2, tvPhoneStatus, tvPhoneStatusOtherTip and
 * tvPhoneStatusTimeTip. The first one missing stops the search and is named in a thrown
 * NullPointerException; otherwise the private constructor stores every view, with the root under
 * two fields.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class LayoutPhoneInstanceStatusRestartBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Holds the same object as the private root, because bind assigns both from the view passed in.
   */
  @NonNull
  public final BLLinearLayout clPhoneStatusRestart;

  /**
   * ivLoading and ivPhoneStatusDevice2 are separate views found by separate ids, and both must be
   * present.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPhoneStatusDevice2;

  /**
   * The lookup result is assigned to a BLTextView, so the view with this id must be of that type
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvPhoneStatus;

  @NonNull
  public final TextView tvPhoneStatusOtherTip;

  @NonNull
  public final TextView tvPhoneStatusTimeTip;

  private LayoutPhoneInstanceStatusRestartBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout clPhoneStatusRestart, @NonNull ImageView ivLoading,
      @NonNull ImageView ivPhoneStatusDevice2, @NonNull BLTextView tvPhoneStatus,
      @NonNull TextView tvPhoneStatusOtherTip, @NonNull TextView tvPhoneStatusTimeTip) {
    this.rootView = rootView;
    this.clPhoneStatusRestart = clPhoneStatusRestart;
    this.ivLoading = ivLoading;
    this.ivPhoneStatusDevice2 = ivPhoneStatusDevice2;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvPhoneStatusOtherTip = tvPhoneStatusOtherTip;
    this.tvPhoneStatusTimeTip = tvPhoneStatusTimeTip;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInstanceStatusRestartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusRestartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_phone_instance_status_restart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusRestartBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before children are checked.
      BLLinearLayout clPhoneStatusRestart = (BLLinearLayout) rootView;

      // id is reassigned before each lookup. For example, if ivLoading and ivPhoneStatusDevice2
      // are found but tvPhoneStatus is missing, the block breaks with id set to tvPhoneStatus, and
      // neither tip view is searched.
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPhoneStatusDevice2;
      ImageView ivPhoneStatusDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStatusDevice2 == null) {
        break missingId;
      }

      id = R.id.tvPhoneStatus;
      BLTextView tvPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatus == null) {
        break missingId;
      }

      id = R.id.tvPhoneStatusOtherTip;
      TextView tvPhoneStatusOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatusOtherTip == null) {
        break missingId;
      }

      // This is the last check; passing it means all five children were found.
      id = R.id.tvPhoneStatusTimeTip;
      TextView tvPhoneStatusTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatusTimeTip == null) {
        break missingId;
      }

      // The root cast here repeats the one done at the start of the block on the same object.
      return new LayoutPhoneInstanceStatusRestartBinding((BLLinearLayout) rootView,
          clPhoneStatusRestart, ivLoading, ivPhoneStatusDevice2, tvPhoneStatus,
          tvPhoneStatusOtherTip, tvPhoneStatusTimeTip);
    }
    // Reached only through a break, so the message names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
