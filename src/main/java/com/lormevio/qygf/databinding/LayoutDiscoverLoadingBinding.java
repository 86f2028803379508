/*
 * Binds the layout_discover_loading layout, which exposes only its NestedScrollView root and no
 * child views. The constructor is private, so inflate and bind are the only ways to obtain an
 * instance.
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
 * A {@link ViewBinding} implementation for {@code layout_discover_loading.xml}.
 */
public final class LayoutDiscoverLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private LayoutDiscoverLoadingBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoverLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_discover_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoverLoadingBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would accept null and produce a binding with
    // no root.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the inflated root is not a NestedScrollView.
    return new LayoutDiscoverLoadingBinding((NestedScrollView) rootView);
  }
}
