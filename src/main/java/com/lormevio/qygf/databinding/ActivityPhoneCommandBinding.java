/*
 * Binds the activity_phone_command layout, whose root is a PageRefreshLayout that also serves as
 * the page field. inflate builds the tree and passes it to bind. bind casts the root, then looks
 * up rvMenu and viewPager in that order. It returns a complete binding or throws with the name of
 * the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class ActivityPhoneCommandBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhoneCommandBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvMenu, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.page = page;
    this.rvMenu = rvMenu;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCommandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast instead of an id lookup, so it can never be reported missing.
      // A root of another type fails here with ClassCastException before any child is searched.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // Searched only after rvMenu is found, so if both are absent only rvMenu is named.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor arguments rootView and page receive the same root object.
      return new ActivityPhoneCommandBinding((PageRefreshLayout) rootView, page, rvMenu,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
