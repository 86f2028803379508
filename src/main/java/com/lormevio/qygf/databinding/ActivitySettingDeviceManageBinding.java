/*
 * Binds the activity_setting_device_manage layout, whose root element is a StateLayout. bind finds
 * the RecyclerView and the title TextView under that root and reuses the root itself for both
 * rootView and state, so state and getRoot() return the same object. inflate produces the tree and
 * passes it to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivitySettingDeviceManageBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same instance as rootView, made public so callers can reach the root by this name without
   * calling getRoot.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingDeviceManageBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView rvList, @NonNull StateLayout state, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.state = state;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. Attaching
   * after inflation keeps the returned view equal to the layout root.
   */
  @NonNull
  public static ActivitySettingDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDeviceManageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Steps run in this order: rvList is checked first, then the root is cast, then tvTitle is
    // looked up. If rootView is not a StateLayout, the cast throws ClassCastException before
    // tvTitle is ever looked up.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root view itself is the state layout.
      StateLayout state = (StateLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that one
      // succeeded.
      return new ActivitySettingDeviceManageBinding((StateLayout) rootView, rvList, state, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
