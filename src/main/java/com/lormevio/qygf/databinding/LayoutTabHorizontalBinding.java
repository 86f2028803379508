/*
 * Wraps the layout_tab_horizontal layout, whose top view is itself a RecyclerView, so rootView and
 * rvList hold the same object. The inflate overloads build the tree and pass it to bind, which
 * does no id lookups.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class LayoutTabHorizontalBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutTabHorizontalBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the RecyclerView itself; addView attaches it afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabHorizontalBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before the cast
    // below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no child search, and a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new LayoutTabHorizontalBinding((RecyclerView) rootView, rvList);
  }
}
