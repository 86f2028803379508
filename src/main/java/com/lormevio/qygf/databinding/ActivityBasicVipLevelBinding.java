/*
 * Wraps the activity_basic_vip_level layout, whose root is a StateLayout, in an object holding
 * that root and the FrameLayout flContent beneath it. bind looks up only flContent and throws
 * NullPointerException with its resource name if it is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivityBasicVipLevelBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the same object as rootView, so sceneState and getRoot() return the same view.
   */
  @NonNull
  public final StateLayout sceneState;

  private ActivityBasicVipLevelBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout flContent, @NonNull StateLayout sceneState) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.sceneState = sceneState;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false; the root is added to parent by hand only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicVipLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because findChildViewById searches only
      // below the root and could not return this view. The cast fails with ClassCastException if
      // the root is not a StateLayout.
      StateLayout sceneState = (StateLayout) rootView;

      return new ActivityBasicVipLevelBinding((StateLayout) rootView, flContent, sceneState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
