/*
 * Binds the activity_phone_goods layout: a ConstraintLayout root and nine child views of mixed
 * widget types, including the project's CustomScrollView and TabHorizontalView. inflate builds the
 * tree and passes the root to bind. bind looks up the nine children in the order the fields are
 * declared, stops at the first one missing and throws with its resource name. Otherwise it returns
 * a binding whose fields are all non-null. Every id comes from the app's R class except the one
 * used for scrollView.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.lormevio.qygf.widgets.TabHorizontalView;
import com.sjyaz.qygf.R;

/**
 * All fields are final and set only through the private constructor, which only bind calls.
 */
public final class ActivityPhoneGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPayRoot;

  @NonNull
  public final BLImageView ivAdd;

  @NonNull
  public final BLImageView ivReduce;

  @NonNull
  public final BLLinearLayout llNumOperation;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TabHorizontalView tabHorizontalView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhoneGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayRoot, @NonNull BLImageView ivAdd,
      @NonNull BLImageView ivReduce, @NonNull BLLinearLayout llNumOperation,
      @NonNull CustomScrollView scrollView, @NonNull TabHorizontalView tabHorizontalView,
      @NonNull TextView tvNum, @NonNull BLTextView tvPay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clPayRoot = clPayRoot;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llNumOperation = llNumOperation;
    this.scrollView = scrollView;
    this.tabHorizontalView = tabHorizontalView;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater returns the layout root itself
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_phone_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break carries that id to the error message.
    missingId: {
      id = R.id.clPayRoot;
      ConstraintLayout clPayRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPayRoot == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      BLImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      BLImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.llNumOperation;
      BLLinearLayout llNumOperation = ViewBindings.findChildViewById(rootView, id);
      if (llNumOperation == null) {
        break missingId;
      }

      // This id constant comes from com.drake.brv.R rather than the R class used for the other
      // lookups. The search therefore matches whichever view carries that library-declared id. If
      // it fails, getResourceName below reports the name under which that id is registered.
      id = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabHorizontalView;
      TabHorizontalView tabHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (tabHorizontalView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must line up with the constructor's parameters. The root cast throws
      // ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityPhoneGoodsBinding((ConstraintLayout) rootView, clPayRoot, ivAdd, ivReduce,
          llNumOperation, scrollView, tabHorizontalView, tvNum, tvPay, viewPager);
    }
    // Example: if tvNum is absent, the lookups for clPayRoot through tabHorizontalView succeed and
    // the tvNum check breaks out. The message then reads Missing required view with ID: followed
    // by tvNum's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
