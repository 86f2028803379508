/*
 * Binds layout_gradient_bg by inflating it straight into a required parent; the binding's root is
 * that parent, not a view inflated from the layout.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class LayoutGradientBgBinding implements ViewBinding {
  private final View rootView;

  private LayoutGradientBgBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutGradientBgBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind receives parent
    // itself and getRoot later returns it.
    inflater.inflate(R.layout.layout_gradient_bg, parent);
    return bind(parent);
  }

  public static LayoutGradientBgBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGradientBgBinding(rootView);
  }
}
