/*
 * Wraps the activity_basic_web layout, whose root is a PageRefreshLayout, in an object holding
 * that root, a ProgressBar and a WebView found under it. The inflate overloads pass the tree to
 * bind. bind checks progressBar, then webView, and throws NullPointerException with the first
 * missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class ActivityBasicWebBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityBasicWebBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.page = page;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicWebBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException before any
    // id is checked.
    PageRefreshLayout page = (PageRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBasicWebBinding((PageRefreshLayout) rootView, page, progressBar, webView);
    }
    // id holds whichever of progressBar or webView caused the break, for example :id/webView when
    // only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
