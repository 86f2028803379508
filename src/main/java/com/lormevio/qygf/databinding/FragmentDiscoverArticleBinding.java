/*
 * Inflates the fragment_discover_article layout and binds a PageRefreshLayout and a RecyclerView
 * under a BLLinearLayout root. bind looks up both ids in order and builds the binding only when
 * each is found, so the public fields are never null. A missing view ends in a
 * NullPointerException naming its id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class FragmentDiscoverArticleBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDiscoverArticleBinding(@NonNull BLLinearLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so the parent supplies layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.page;
      // findChildViewById searches beneath the root, and the typed assignment throws
      // ClassCastException if the view with this id is not a PageRefreshLayout.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentDiscoverArticleBinding((BLLinearLayout) rootView, page, rvList);
    }
    // Example: page found, rvList absent, so id is R.id.rvList for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
