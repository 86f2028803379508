/*
 * Binds the activity_setting_device_manage_detail layout: a LinearLayout root holding a
 * RecyclerView and a BLTextView. inflate builds the tree and passes it to bind, which finds both
 * children by id, casts the root and builds the final-field instance. If a child is missing, bind
 * throws a NullPointerException naming the missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivitySettingDeviceManageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A BLTextView rather than a plain TextView; the layout must declare that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvDelete;

  private ActivitySettingDeviceManageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull BLTextView tvDelete) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDeviceManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attach false makes the
   * returned view the layout root, which bind needs.
   */
  @NonNull
  public static ActivitySettingDeviceManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_device_manage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDeviceManageDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If rvList is missing, the block exits with id equal to R.id.rvList. tvDelete is then never
    // looked up, and only rvList is named in the error.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class throws ClassCastException.
      return new ActivitySettingDeviceManageDetailBinding((LinearLayout) rootView, rvList,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
