/*
 * Binds the activity_file_upload_for_cloud_space layout, whose root is a NestedScrollView, to
 * fields for a RecyclerView and a StateLayout. inflate delegates to bind, which looks up both by
 * id in that order. If either is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivityFileUploadForCloudSpaceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout state;

  private ActivityFileUploadForCloudSpaceBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvList, @NonNull StateLayout state) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.state = state;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileUploadForCloudSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileUploadForCloudSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_upload_for_cloud_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileUploadForCloudSpaceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only once rvList is found, so when both are missing the error names rvList.
      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens last; a root of another type throws
      // ClassCastException once both children exist.
      return new ActivityFileUploadForCloudSpaceBinding((NestedScrollView) rootView, rvList, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
