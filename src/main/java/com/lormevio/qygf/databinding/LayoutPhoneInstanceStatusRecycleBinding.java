/*
 * Binds the layout_phone_instance_status_recycle resource, whose root is a BLConstraintLayout.
 * inflate builds the tree and passes it to bind. bind looks up clPhoneStatusRecycle, casts the
 * root, and then looks up the device image, the activation text and vTopSpace in that order. The
 * first child not found ends in a NullPointerException naming its id; otherwise the private
 * constructor receives all five views and the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class LayoutPhoneInstanceStatusRecycleBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, not the root; clPhoneStatusRecycleRoot below holds the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clPhoneStatusRecycle;

  /**
   * Holds the same object as the private root, because bind assigns both from the view passed in.
   */
  @NonNull
  public final BLConstraintLayout clPhoneStatusRecycleRoot;

  @NonNull
  public final ImageView ivPhoneStatusDevice;

  @NonNull
  public final BLTextView tvPhoneActivation;

  @NonNull
  public final View vTopSpace;

  private LayoutPhoneInstanceStatusRecycleBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneStatusRecycle,
      @NonNull BLConstraintLayout clPhoneStatusRecycleRoot, @NonNull ImageView ivPhoneStatusDevice,
      @NonNull BLTextView tvPhoneActivation, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.clPhoneStatusRecycle = clPhoneStatusRecycle;
    this.clPhoneStatusRecycleRoot = clPhoneStatusRecycleRoot;
    this.ivPhoneStatusDevice = ivPhoneStatusDevice;
    this.tvPhoneActivation = tvPhoneActivation;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInstanceStatusRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_phone_instance_status_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusRecycleBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      // This lookup comes before the root cast. A missing clPhoneStatusRecycle is therefore
      // reported even when the root type is wrong, while later failures are reported only after
      // the cast has succeeded.
      id = R.id.clPhoneStatusRecycle;
      ConstraintLayout clPhoneStatusRecycle = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneStatusRecycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLConstraintLayout, and only after
      // clPhoneStatusRecycle has been found.
      BLConstraintLayout clPhoneStatusRecycleRoot = (BLConstraintLayout) rootView;

      // id is reassigned before each lookup. For example, if the device image is found but
      // tvPhoneActivation is not, the block breaks with id set to tvPhoneActivation and vTopSpace
      // is never searched.
      id = R.id.ivPhoneStatusDevice;
      ImageView ivPhoneStatusDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStatusDevice == null) {
        break missingId;
      }

      id = R.id.tvPhoneActivation;
      BLTextView tvPhoneActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneActivation == null) {
        break missingId;
      }

      id = R.id.vTopSpace;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new LayoutPhoneInstanceStatusRecycleBinding((BLConstraintLayout) rootView,
          clPhoneStatusRecycle, clPhoneStatusRecycleRoot, ivPhoneStatusDevice, tvPhoneActivation,
          vTopSpace);
    }
    // Only a break leads here, so id holds the first id not found, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
