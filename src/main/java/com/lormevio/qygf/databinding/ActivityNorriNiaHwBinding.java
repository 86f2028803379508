/*
 * Binds the activity_phone_play_hw layout, exposing its FrameLayout root and its one required
 * child, videoView. inflate creates the view and calls bind, which fails if videoView is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivityNorriNiaHwBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout videoView;

  private ActivityNorriNiaHwBinding(FrameLayout rootView, FrameLayout videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  /**
   * With only one required child, no tracking variable is needed. The lookup either succeeds and
   * returns a binding, or falls through to a throw that names R.id.videoView. A videoView of
   * another class fails the cast first.
   */
  public static ActivityNorriNiaHwBinding bind(View view) {
    FrameLayout videoView = (FrameLayout)ViewBindings.findChildViewById(view, R.id.videoView);
    if (videoView != null)
      return new ActivityNorriNiaHwBinding((FrameLayout)view, videoView); 
    String resourceName = view.getResources().getResourceName(R.id.videoView);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ActivityNorriNiaHwBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNorriNiaHwBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_phone_play_hw, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
