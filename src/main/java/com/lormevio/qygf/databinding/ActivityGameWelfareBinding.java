/*
 * Binds the activity_game_welfare layout, whose root is a PageRefreshLayout wrapping a
 * RecyclerView; page and the root are the same object. bind casts the root, looks up rvList
 * beneath it, and throws naming that id if it is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class ActivityGameWelfareBinding implements ViewBinding {
  private final PageRefreshLayout rootView;

  /**
   * The same instance as rootView, taken by casting the root rather than by lookup.
   */
  public final PageRefreshLayout page;

  public final RecyclerView rvList;

  private ActivityGameWelfareBinding(PageRefreshLayout rootView, PageRefreshLayout page,
      RecyclerView rvList) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  public static ActivityGameWelfareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameWelfareBinding bind(View rootView) {
    // Holds the id under lookup so the throw can name it; with a single lookup it can only be
    // R.id.rvList.
    int id;
    missingId: {
      // A root that is not a PageRefreshLayout throws ClassCastException here, before the list
      // lookup.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityGameWelfareBinding((PageRefreshLayout) rootView, page, rvList);
    }
    // Reached only through the break, when rvList was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
