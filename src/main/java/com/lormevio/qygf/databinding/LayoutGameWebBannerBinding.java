/*
 * Wraps layout_game_web_banner, whose root is itself a RecyclerView, so the binding exposes that
 * one view twice: as getRoot() and as rvList. inflate always inflates detached, adds the view to
 * parent only on request, and then hands off to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class LayoutGameWebBannerBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView rvList;

  private LayoutGameWebBannerBinding(RecyclerView rootView,
      RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static LayoutGameWebBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGameWebBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_web_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGameWebBannerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the list is the root; a root of any other type fails here
    // with a ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new LayoutGameWebBannerBinding((RecyclerView) rootView, rvList);
  }
}
