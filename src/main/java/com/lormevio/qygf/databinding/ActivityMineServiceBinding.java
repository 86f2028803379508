/*
 * Wraps the R.layout.activity_mine_service tree, rooted in a StateLayout, exposing a
 * ConstraintLayout, five ImageViews, a TextView and the root again as state. inflate builds the
 * tree and passes it to bind, which looks the children up in declaration order and builds the
 * binding only when all of them are found. The first absent child produces a NullPointerException
 * naming its resource; a root that is not a StateLayout produces a ClassCastException.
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

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivityMineServiceBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clChatGroupCodeRoot;

  @NonNull
  public final ImageView ivChatGroupCodeRoot;

  @NonNull
  public final ImageView ivChatGroupQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeRoot;

  @NonNull
  public final ImageView ivServiceLink;

  /**
   * Refers to the same StateLayout as rootView, so state and getRoot() are one view.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvServiceTip;

  private ActivityMineServiceBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clChatGroupCodeRoot, @NonNull ImageView ivChatGroupCodeRoot,
      @NonNull ImageView ivChatGroupQrCode, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCodeRoot, @NonNull ImageView ivServiceLink,
      @NonNull StateLayout state, @NonNull TextView tvServiceTip) {
    this.rootView = rootView;
    this.clChatGroupCodeRoot = clChatGroupCodeRoot;
    this.ivChatGroupCodeRoot = ivChatGroupCodeRoot;
    this.ivChatGroupQrCode = ivChatGroupQrCode;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeRoot = ivQrCodeRoot;
    this.ivServiceLink = ivServiceLink;
    this.state = state;
    this.tvServiceTip = tvServiceTip;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root view itself is returned; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_mine_service, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the last ID tried; e.g. if the first three children exist but ivQrCode is missing,
    // the message names the ivQrCode resource.
    missingId: {
      id = R.id.clChatGroupCodeRoot;
      ConstraintLayout clChatGroupCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clChatGroupCodeRoot == null) {
        break missingId;
      }

      id = R.id.ivChatGroupCodeRoot;
      ImageView ivChatGroupCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGroupCodeRoot == null) {
        break missingId;
      }

      id = R.id.ivChatGroupQrCode;
      ImageView ivChatGroupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGroupQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCodeRoot;
      ImageView ivQrCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeRoot == null) {
        break missingId;
      }

      id = R.id.ivServiceLink;
      ImageView ivServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLink == null) {
        break missingId;
      }

      // The root is cast only after six lookups, so a missing child among those is reported before
      // a wrong root type is detected.
      StateLayout state = (StateLayout) rootView;

      id = R.id.tvServiceTip;
      TextView tvServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTip == null) {
        break missingId;
      }

      // Several arguments are ImageViews, so their order must match the constructor parameters; a
      // swap would compile and bind the wrong view.
      return new ActivityMineServiceBinding((StateLayout) rootView, clChatGroupCodeRoot,
          ivChatGroupCodeRoot, ivChatGroupQrCode, ivQrCode, ivQrCodeRoot, ivServiceLink, state,
          tvServiceTip);
    }
    // Turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
