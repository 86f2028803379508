/*
 * Binds the activity_grade_phone_multi_select layout: a ConstraintLayout root with a CheckBox, a
 * CustomScrollView, a SlidingTabLayout3, a BLTextView and a ViewPager2. inflate builds the tree
 * and calls bind, which looks up each child below the root in field order and builds the object
 * only when all five are found; otherwise it throws, naming the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.lormevio.qygf.widgets.SlidingTabLayout3;
import com.sjyaz.qygf.R;

public final class ActivityGradePhoneMultiSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbAll;

  public final CustomScrollView scrollView;

  /**
   * SlidingTabLayout3 and CustomScrollView are this app's own widget types, and bind casts the
   * lookup results to them.
   */
  public final SlidingTabLayout3 tabLayout;

  public final BLTextView tvConfirm;

  public final ViewPager2 viewPager;

  private ActivityGradePhoneMultiSelectBinding(ConstraintLayout rootView, CheckBox cbAll,
      CustomScrollView scrollView, SlidingTabLayout3 tabLayout, BLTextView tvConfirm,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGradePhoneMultiSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGradePhoneMultiSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; attaching is done next by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_grade_phone_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGradePhoneMultiSelectBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = com.drake.brv.R.id.scrollView;
      // A view under this id that is not a CustomScrollView throws ClassCastException on
      // assignment, instead of taking the missing-view path.
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout3 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups have succeeded.
      return new ActivityGradePhoneMultiSelectBinding((ConstraintLayout) rootView, cbAll, scrollView,
          tabLayout, tvConfirm, viewPager);
    }
    // id here is the constant from the failed lookup, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
