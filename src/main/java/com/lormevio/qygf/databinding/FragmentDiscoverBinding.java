/*
 * Inflates the fragment_discover layout and binds four children under a ConstraintLayout root: a
 * BannerViewPager, a StateLayout, a SlidingTabLayout3 and a ViewPager2. Both inflate overloads
 * pass the tree to bind, which finds the ids in the order banner, state layout, tab layout, pager.
 * It constructs the binding only when all four are found, and does no further setup on the views.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.lormevio.qygf.widgets.SlidingTabLayout3;
import com.sjyaz.qygf.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SlidingTabLayout3 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull StateLayout stateLayout,
      @NonNull SlidingTabLayout3 tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so the parent's layout params
    // apply; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The typed assignment throws ClassCastException if the view with this id is not the
      // project's SlidingTabLayout3.
      SlidingTabLayout3 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((ConstraintLayout) rootView, bannerView, stateLayout,
          tabLayout, viewPager);
    }
    // Example: if bannerView and stateLayout are found but tabLayout is not, id is R.id.tabLayout
    // and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
