/*
 * Binds layout_game_web_loading, whose only referenced view is its NestedScrollView root; no
 * children are looked up by id. inflate creates the view detached, optionally adds it to parent,
 * and passes it to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class LayoutGameWebLoadingBinding implements ViewBinding {
  private final NestedScrollView rootView;

  private LayoutGameWebLoadingBinding(NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutGameWebLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGameWebLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGameWebLoadingBinding bind(View rootView) {
    // With no child lookups, a null root is the only failure checked explicitly; a non-null root
    // of the wrong type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGameWebLoadingBinding((NestedScrollView) rootView);
  }
}
