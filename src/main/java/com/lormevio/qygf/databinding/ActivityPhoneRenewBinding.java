/*
 * Binds the activity_phone_renew layout: a ConstraintLayout root with a CheckBox, a
 * CustomScrollView, a TabHorizontalView, a BLTextView and a ViewPager2. Either inflate overload
 * inflates the layout and calls bind. bind checks the five children in declaration order and
 * throws a NullPointerException that names the first one missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.lormevio.qygf.widgets.TabHorizontalView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneRenewBinding implements ViewBinding {
  public final CheckBox cbAll;

  public final CustomScrollView scrollView;

  public final TabHorizontalView tabHorizontalView;

  private final ConstraintLayout rootView;

  public final BLTextView tvConfirm;

  public final ViewPager2 viewPager;

  private ActivityPhoneRenewBinding(ConstraintLayout rootView, CheckBox cbAll, CustomScrollView scrollView, TabHorizontalView tabHorizontalView, BLTextView tvConfirm, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.scrollView = scrollView;
    this.tabHorizontalView = tabHorizontalView;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  /**
   * A view of the wrong class under one of these IDs causes ClassCastException rather than the
   * missing-view error.
   */
  public static ActivityPhoneRenewBinding bind(View view) {
    int i = R.id.cbAll;
    CheckBox cbAll = (CheckBox)ViewBindings.findChildViewById(view, R.id.cbAll);
    if (cbAll != null) {
      // The scrollView ID comes from com.drake.brv.R rather than the app's R. The same constant is
      // stored in i, so a failure message names it.
      i = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = (CustomScrollView)ViewBindings.findChildViewById(view, com.drake.brv.R.id.scrollView);
      if (scrollView != null) {
        i = R.id.tabHorizontalView;
        TabHorizontalView tabHorizontalView = (TabHorizontalView)ViewBindings.findChildViewById(view, R.id.tabHorizontalView);
        if (tabHorizontalView != null) {
          i = R.id.tvConfirm;
          BLTextView tvConfirm = (BLTextView)ViewBindings.findChildViewById(view, R.id.tvConfirm);
          if (tvConfirm != null) {
            i = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null)
              return new ActivityPhoneRenewBinding((ConstraintLayout)view, cbAll, scrollView, tabHorizontalView, tvConfirm, viewPager); 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null. i still holds that lookup's ID.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ActivityPhoneRenewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneRenewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. If attachToParent is true,
    // addView is called on parent, so parent must be non-null.
    View view = inflater.inflate(R.layout.activity_phone_renew, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
