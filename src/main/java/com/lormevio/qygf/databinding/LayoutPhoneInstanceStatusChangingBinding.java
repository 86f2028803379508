/*
 * Binds the layout_phone_instance_status_changing resource, whose root is a BLConstraintLayout.
 * inflate builds the tree and passes it to bind. bind casts the root, then requires an image view
 * and a plain view, looked up in that order. A missing one ends in a NullPointerException naming
 * its id; otherwise the private constructor stores the root twice along with both children.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class LayoutPhoneInstanceStatusChangingBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Holds the same object as the private root, because bind assigns both from the view passed in.
   */
  @NonNull
  public final BLConstraintLayout clPhoneStatusRecycleRoot;

  @NonNull
  public final ImageView ivPhoneStatusDevice;

  /**
   * Typed as plain View, so callers get only the methods of View without a cast.
   */
  @NonNull
  public final View vTopBarrier;

  private LayoutPhoneInstanceStatusChangingBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clPhoneStatusRecycleRoot, @NonNull ImageView ivPhoneStatusDevice,
      @NonNull View vTopBarrier) {
    this.rootView = rootView;
    this.clPhoneStatusRecycleRoot = clPhoneStatusRecycleRoot;
    this.ivPhoneStatusDevice = ivPhoneStatusDevice;
    this.vTopBarrier = vTopBarrier;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInstanceStatusChangingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusChangingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; if attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_phone_instance_status_changing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusChangingBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      BLConstraintLayout clPhoneStatusRecycleRoot = (BLConstraintLayout) rootView;

      // id records each id before its lookup, so if ivPhoneStatusDevice is found but vTopBarrier
      // is not, the message names vTopBarrier.
      id = R.id.ivPhoneStatusDevice;
      ImageView ivPhoneStatusDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStatusDevice == null) {
        break missingId;
      }

      id = R.id.vTopBarrier;
      View vTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarrier == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so every field of the new instance is
      // set.
      return new LayoutPhoneInstanceStatusChangingBinding((BLConstraintLayout) rootView,
          clPhoneStatusRecycleRoot, ivPhoneStatusDevice, vTopBarrier);
    }
    // Only a break out of the block leads here, and id then holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
