/*
 * Wraps the activity_basic_title layout in an object holding its ConstraintLayout root and eight
 * required children: flContent, the BLFrameLayout flTopBgView, ivBack, ivIcon, llRightRoot,
 * titleView, tvRight and tvTitle. Every child must be found under the root, so the returned
 * binding has no null fields. The inflate overloads build the tree and pass it to bind. bind
 * checks the ids in that order and throws NullPointerException naming the first missing one.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.sjyaz.qygf.R;

public final class ActivityBasicTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout separate from the root; bind requires it, so callers can use it without a null
   * check.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BLFrameLayout flTopBgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRightRoot;

  /**
   * A ConstraintLayout found by id below the root, so it is a different object from rootView and
   * from getRoot's result.
   */
  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ActivityBasicTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull BLFrameLayout flTopBgView,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRightRoot, @NonNull ConstraintLayout titleView,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flTopBgView = flTopBgView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llRightRoot = llRightRoot;
    this.titleView = titleView;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the addView below is the only attach step; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves the failing id. With both ivIcon and
    // tvRight absent, the message names ivIcon because it is checked first.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flTopBgView;
      // The typed lookup assigns the result to a BLFrameLayout, so a view of another type with
      // this id fails with ClassCastException.
      BLFrameLayout flTopBgView = ViewBindings.findChildViewById(rootView, id);
      if (flTopBgView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llRightRoot;
      LinearLayout llRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRightRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ActivityBasicTitleBinding((ConstraintLayout) rootView, flContent, flTopBgView,
          ivBack, ivIcon, llRightRoot, titleView, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
