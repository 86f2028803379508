/*
 * Wraps the views of the activity_cloud_space layout in one object so callers reach them through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind finds each required child by id and stops at
 * the first missing one with a NullPointerException naming it; otherwise it calls the private
 * constructor with the root and all eleven children. After that the binding holds no changing
 * state, and getRoot returns the same root instance each time.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.SlidingTabLayout3;
import com.sjyaz.qygf.R;

public final class ActivityCloudSpaceBinding implements ViewBinding {
  /**
   * Set once from the view handed to bind, cast to ConstraintLayout; getRoot returns this exact
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final BLLinearLayout llTop;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SlidingTabLayout3 tabLayout;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, after every child lookup has succeeded, so none of the public fields
   * can hold null.
   */
  private ActivityCloudSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAll,
      @NonNull BLConstraintLayout clBottom, @NonNull BLLinearLayout llTop,
      @NonNull LinearLayout llUpload, @NonNull ProgressBar progressBar,
      @NonNull SlidingTabLayout3 tabLayout, @NonNull BLTextView tvDelete,
      @NonNull TextView tvManage, @NonNull TextView tvPercent, @NonNull TextView tvSpace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clBottom = clBottom;
    this.llTop = llTop;
    this.llUpload = llUpload;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvPercent = tvPercent;
    this.tvSpace = tvSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params;
    // the addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree; rootView must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static ActivityCloudSpaceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and id always holds the one last tried, so the error names the
    // first missing view; if both tvDelete and viewPager are absent, only tvDelete is reported.
    missingId: {
      id = R.id.cbAll;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but another class fails with ClassCastException rather than the missing-view error.
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.clBottom;
      BLConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      BLLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout3 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found.
      return new ActivityCloudSpaceBinding((ConstraintLayout) rootView, cbAll, clBottom, llTop,
          llUpload, progressBar, tabLayout, tvDelete, tvManage, tvPercent, tvSpace, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // cbAll yields a message ending in id/cbAll instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
