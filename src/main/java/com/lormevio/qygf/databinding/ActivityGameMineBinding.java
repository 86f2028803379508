/*
 * Binds the activity_game_mine layout's ConstraintLayout root and its four required children, a
 * LinearLayout, a PageRefreshLayout and two RecyclerViews, to final fields. inflate creates the
 * tree and passes it to bind. bind looks up each child by ID in order and either builds the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class ActivityGameMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGameRecommend;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final RecyclerView rvGameRecommendList;

  /**
   * Private; only bind calls it, after confirming that every child is non-null.
   */
  private ActivityGameMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGameRecommend, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvGameList, @NonNull RecyclerView rvGameRecommendList) {
    this.rootView = rootView;
    this.llGameRecommend = llGameRecommend;
    this.page = page;
    this.rvGameList = rvGameList;
    this.rvGameRecommendList = rvGameRecommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent is used for attachment only when attachToParent is true,
    // and then it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_game_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMineBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted ID so the error path can name the lookup that failed. For
    // example, if page is missing, the break happens with id equal to R.id.page, and rvGameList is
    // never looked up.
    missingId: {
      id = R.id.llGameRecommend;
      LinearLayout llGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llGameRecommend == null) {
        break missingId;
      }

      id = R.id.page;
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

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException instead of the missing-ID error.
      return new ActivityGameMineBinding((ConstraintLayout) rootView, llGameRecommend, page,
          rvGameList, rvGameRecommendList);
    }
    // Resolves the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
