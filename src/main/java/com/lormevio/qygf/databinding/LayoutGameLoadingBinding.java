/*
 * Binds the layout_game_loading layout, which has no views to expose besides its NestedScrollView
 * root. The private constructor leaves inflate and bind as the ways to obtain one.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

import java.util.Objects;

/**
 * A {@link ViewBinding} implementation for {@code layout_game_loading.xml}.
 */
public final class LayoutGameLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private LayoutGameLoadingBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameLoadingBinding bind(@NonNull View rootView) {
    // The cast below passes null through silently, so this check is what stops bind(null) from
    // producing a binding without a root.
    Objects.requireNonNull(rootView, "rootView");
    return new LayoutGameLoadingBinding((NestedScrollView) rootView);
  }
}
