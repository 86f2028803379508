/*
 * Collects the eighteen child views of the activity_file_upload_status layout under a
 * NestedScrollView root. Many come in pairs, such as rvList and rvCompleteList, flList and
 * flCompleteList, clTitle and clCompleteTitle, and ivArrow and ivArrow2, alongside a StateLayout
 * and a BLConstraintLayout. inflate builds the tree and hands it to bind, which resolves every
 * child by id in field order. If one is missing, bind throws a NullPointerException with the
 * resource name of the first one; only when all are found does it cast the root and call the
 * constructor. The binding then just returns the views it was given.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class ActivityFileUploadStatusBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, cast to NestedScrollView; getRoot returns this exact
   * instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCompleteListEmpty;

  @NonNull
  public final ConstraintLayout clCompleteTitle;

  @NonNull
  public final ConstraintLayout clListEmpty;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The view under this id must be a BLConstraintLayout, unlike the four fields above it that are
   * typed as plain ConstraintLayout; any other class fails the cast in bind.
   */
  @NonNull
  public final BLConstraintLayout clUploadingRoot;

  @NonNull
  public final FrameLayout flCompleteList;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msg2;

  /**
   * Each list in a pair is checked separately, so the layout must hold two distinct RecyclerView
   * ids for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvCompleteList;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Found below the root by id rather than taken from the root, since the root here is the
   * NestedScrollView.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvUploadCompleteTitle;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Takes the eighteen children in the same order bind resolves them. Adding a view means changing
   * the field, this parameter list, its assignment and bind together, or the arguments shift.
   */
  private ActivityFileUploadStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCompleteListEmpty, @NonNull ConstraintLayout clCompleteTitle,
      @NonNull ConstraintLayout clListEmpty, @NonNull ConstraintLayout clTitle,
      @NonNull BLConstraintLayout clUploadingRoot, @NonNull FrameLayout flCompleteList,
      @NonNull FrameLayout flList, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull TextView msg,
      @NonNull TextView msg2, @NonNull RecyclerView rvCompleteList, @NonNull RecyclerView rvList,
      @NonNull StateLayout state, @NonNull TextView tvUploadCompleteTitle,
      @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.clCompleteListEmpty = clCompleteListEmpty;
    this.clCompleteTitle = clCompleteTitle;
    this.clListEmpty = clListEmpty;
    this.clTitle = clTitle;
    this.clUploadingRoot = clUploadingRoot;
    this.flCompleteList = flCompleteList;
    this.flList = flList;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.msg = msg;
    this.msg2 = msg2;
    this.rvCompleteList = rvCompleteList;
    this.rvList = rvList;
    this.state = state;
    this.tvUploadCompleteTitle = tvUploadCompleteTitle;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if any, only shapes layout params, and the addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileUploadStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The first null ends the block with id still holding that view's id; for example, if msg2 and
    // state are both missing, the exception names msg2.
    missingId: {
      id = R.id.clCompleteListEmpty;
      ConstraintLayout clCompleteListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteListEmpty == null) {
        break missingId;
      }

      id = R.id.clCompleteTitle;
      ConstraintLayout clCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteTitle == null) {
        break missingId;
      }

      id = R.id.clListEmpty;
      ConstraintLayout clListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clListEmpty == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clUploadingRoot;
      // The generic lookup is cast at this assignment, so a view of another class here throws
      // ClassCastException instead of the missing-view error.
      BLConstraintLayout clUploadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (clUploadingRoot == null) {
        break missingId;
      }

      id = R.id.flCompleteList;
      FrameLayout flCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (flCompleteList == null) {
        break missingId;
      }

      id = R.id.flList;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.rvCompleteList;
      RecyclerView rvCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (rvCompleteList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.state;
      // Searched among the root's descendants, so a StateLayout used as the layout's root would
      // not match this id.
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvUploadCompleteTitle;
      TextView tvUploadCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ActivityFileUploadStatusBinding((NestedScrollView) rootView, clCompleteListEmpty,
          clCompleteTitle, clListEmpty, clTitle, clUploadingRoot, flCompleteList, flList, iv, iv2,
          ivArrow, ivArrow2, msg, msg2, rvCompleteList, rvList, state, tvUploadCompleteTitle,
          tvUploadTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id, e.g. a message ending in
    // id/rvList when rvList is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
