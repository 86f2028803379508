/*
 * Binds the activity_home layout, whose root is a PageRefreshLayout exposed both by getRoot and as
 * page, holding a CommonTabLayout and a ViewPager2. bind casts the root, finds the tab layout and
 * then the pager below it, and throws naming the first one missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.sjyaz.qygf.R;

public final class ActivityHomeBinding implements ViewBinding {
  private final PageRefreshLayout rootView;

  /**
   * The same object as rootView; the root cannot be found by findChildViewById, which only
   * searches below it.
   */
  public final PageRefreshLayout page;

  public final CommonTabLayout tabLayout;

  public final ViewPager2 viewPager2;

  private ActivityHomeBinding(PageRefreshLayout rootView, PageRefreshLayout page,
      CommonTabLayout tabLayout, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.page = page;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child would be reported.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Checked after tabLayout, so if both are absent the message names tabLayout.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityHomeBinding((PageRefreshLayout) rootView, page, tabLayout, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
