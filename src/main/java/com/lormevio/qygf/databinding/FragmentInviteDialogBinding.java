/*
 * Holds the invite dialog layout, whose root is a BLConstraintLayout, with a close image, a
 * CommonTabLayout2 and a ViewPager2 kept in final fields. Both inflate overloads inflate the
 * layout without attaching it and then call bind, which fails with an exception naming the first
 * view ID it cannot find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.lormevio.qygf.widgets.CommonTabLayout2;
import com.sjyaz.qygf.R;

public final class FragmentInviteDialogBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageView ivClose;

  public final CommonTabLayout2 tabLayout;

  public final ViewPager2 viewPager;

  private FragmentInviteDialogBinding(BLConstraintLayout rootView,
      ImageView ivClose, CommonTabLayout2 tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInviteDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInviteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added to parent separately. Passing
    // attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInviteDialogBinding bind(View rootView) {
    int id;
    // Lookups run in the order ivClose, tabLayout, viewPager. id is updated before each one, so
    // the error names whichever view is missing first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout2 tabLayout = (CommonTabLayout2) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A wrong root type throws ClassCastException
      // here.
      return new FragmentInviteDialogBinding((BLConstraintLayout) rootView, ivClose, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
