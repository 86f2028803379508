/*
 * Binds layout_loading, a NestedScrollView root holding a ProgressBar. Callers get an instance
 * from either inflate overload or from bind on an existing view. bind finds the ProgressBar by id
 * and throws if it is not present.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class LayoutLoadingBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ProgressBar progressBar;

  private LayoutLoadingBinding(NestedScrollView rootView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; the view is attached
    // by addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((NestedScrollView) rootView, progressBar);
    }
    // id holds R.id.progressBar here, since it is the only lookup, so the exception message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
