/*
 * Binds the activity_game_web layout, whose root is itself a ConstraintLayout that getRoot returns
 * and that clRoot also exposes. inflate builds the view tree and passes it to bind, which casts
 * the root and then looks up the loading image, the time-out row, the state layout, the reload
 * text and the WebView below it. The object is built only when all of them are found; otherwise
 * bind throws, naming the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityGameWebBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, because findChildViewById only
   * searches below the root.
   */
  public final ConstraintLayout clRoot;

  public final ImageView ivLoading;

  public final LinearLayout llTimeOut;

  public final StateLayout state;

  public final BLTextView tvReload;

  public final WebView webView;

  private ActivityGameWebBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
      ImageView ivLoading, LinearLayout llTimeOut, StateLayout state, BLTextView tvReload,
      WebView webView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLoading = ivLoading;
    this.llTimeOut = llTimeOut;
    this.state = state;
    this.tvReload = tvReload;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGameWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens by hand next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameWebBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes first in this binding, so a root of another type throws ClassCastException
      // before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // The field ivLoading is filled from the id iv_loading.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llTimeOut;
      LinearLayout llTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOut == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvReload;
      BLTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same object, so getRoot() and clRoot
      // are identical.
      return new ActivityGameWebBinding((ConstraintLayout) rootView, clRoot, ivLoading, llTimeOut,
          state, tvReload, webView);
    }
    // If only the reload text is absent, id is R.id.tvReload at this point and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
