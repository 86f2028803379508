/*
 * Holds typed references to five views of the activity_login_phone layout: the back image, the
 * CustomTabLayout, the page title, a spacer View and a ViewPager2. Each inflate overload builds
 * the tree and passes its root to bind. bind looks up the five ids under that root in a fixed
 * order, then either returns a populated instance or throws with the resource name of the first id
 * it did not find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lormevio.qygf.widgets.CustomTabLayout;
import com.sjyaz.qygf.R;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * CustomTabLayout is this program's own widget class. It is matched by id alone, so a view of a
   * different class under R.id.tabLayout fails with ClassCastException at the lookup.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final View vSpace;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView tvPageTitle, @NonNull View vSpace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvPageTitle = tvPageTitle;
    this.vSpace = vSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment happens through addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Reassigning id before each search lets the exception below name whichever view was absent.
    // When several are missing, the earliest in this order (ivBack, tabLayout, tvPageTitle,
    // vSpace, viewPager) is the one reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws here.
      return new ActivityLoginPhoneBinding((LinearLayout) rootView, ivBack, tabLayout, tvPageTitle,
          vSpace, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
