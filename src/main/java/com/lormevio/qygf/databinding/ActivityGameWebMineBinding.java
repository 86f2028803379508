/*
 * Binds the activity_game_web_mine layout: a ConstraintLayout root holding a PageRefreshLayout,
 * two RecyclerViews, two LinearLayout rows and a TextView. inflate produces the view tree and
 * hands it to bind, which finds each child below the root in a fixed order and returns a binding
 * only when all are present; otherwise it throws, naming the first missing id. Its fields are
 * final and set once, so the references stay fixed for as long as the caller keeps the binding.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class ActivityGameWebMineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout llGameRecommend;

  public final LinearLayout llMore;

  /**
   * Here the PageRefreshLayout is a child found by lookup, unlike the welfare and home bindings,
   * where it is the root.
   */
  public final PageRefreshLayout page;

  public final RecyclerView rvGameList;

  public final RecyclerView rvGameRecommendList;

  public final TextView tvMore;

  private ActivityGameWebMineBinding(ConstraintLayout rootView, LinearLayout llGameRecommend,
      LinearLayout llMore, PageRefreshLayout page, RecyclerView rvGameList,
      RecyclerView rvGameRecommendList, TextView tvMore) {
    this.rootView = rootView;
    this.llGameRecommend = llGameRecommend;
    this.llMore = llMore;
    this.page = page;
    this.rvGameList = rvGameList;
    this.rvGameRecommendList = rvGameRecommendList;
    this.tvMore = tvMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGameWebMineBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root tag are not applied; the caller must
    // give LayoutParams when adding the root to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityGameWebMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the parent only shapes LayoutParams; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_game_web_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameWebMineBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the return to the throw below, and id then names the view whose lookup
    // failed.
    missingId: {
      id = R.id.llGameRecommend;
      LinearLayout llGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llGameRecommend == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.page;
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException here rather than returning null.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.rvGameRecommendList;
      RecyclerView rvGameRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameRecommendList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast to ConstraintLayout
      // happens here, after them.
      return new ActivityGameWebMineBinding((ConstraintLayout) rootView, llGameRecommend, llMore,
          page, rvGameList, rvGameRecommendList, tvMore);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources,
    // replacing the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
