/*
 * Inflates the fragment_game layout and binds a MarqueeView, a SlidingTabLayout3, a ViewPager2 and
 * a BLConstraintLayout under a plain LinearLayout root. bind looks up the four ids in that order
 * and stops at the first one absent. Otherwise it passes all four to the private constructor, so a
 * returned binding always has every field set.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.lormevio.qygf.utils.marqueeview.MarqueeView;
import com.lormevio.qygf.widgets.SlidingTabLayout3;
import com.sjyaz.qygf.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final SlidingTabLayout3 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BLConstraintLayout vlSearch;

  private FragmentGameBinding(@NonNull LinearLayout rootView, @NonNull MarqueeView marqueeView,
      @NonNull SlidingTabLayout3 tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull BLConstraintLayout vlSearch) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vlSearch = vlSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does it when asked, so the parent can supply
    // layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.marqueeView;
      // findChildViewById searches beneath the root rather than matching the root, and the typed
      // assignment throws ClassCastException if the view with this id is not a MarqueeView.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout3 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vlSearch;
      BLConstraintLayout vlSearch = ViewBindings.findChildViewById(rootView, id);
      if (vlSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a subclass also passes.
      return new FragmentGameBinding((LinearLayout) rootView, marqueeView, tabLayout, viewPager,
          vlSearch);
    }
    // Example: if only vlSearch is missing, id is R.id.vlSearch when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
