/*
 * Gives typed access to the item_file_upload_record layout, whose root is a SwipeItemLayout
 * holding a FileSyncView, a FrameLayout and an ImageView. The inflate overloads create the layout
 * and pass its root to bind, which also accepts a root inflated elsewhere. swipeLayout is the root
 * itself, so it and rootView always refer to the same view.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.qygf.widgets.FileSyncView;
import com.lormevio.qygf.widgets.SwipeItemLayout;
import com.sjyaz.qygf.R;

public final class ItemFileUploadRecordBinding implements ViewBinding {
  private final SwipeItemLayout rootView;

  public final FileSyncView fileSyncView;

  public final FrameLayout flDelete;

  public final ImageView ivDelete;

  public final SwipeItemLayout swipeLayout;

  private ItemFileUploadRecordBinding(SwipeItemLayout rootView,
      FileSyncView fileSyncView, FrameLayout flDelete,
      ImageView ivDelete, SwipeItemLayout swipeLayout) {
    this.rootView = rootView;
    this.fileSyncView = fileSyncView;
    this.flDelete = flDelete;
    this.ivDelete = ivDelete;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  public static ItemFileUploadRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFileUploadRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached below by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFileUploadRecordBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fileSyncView;
      FileSyncView fileSyncView = ViewBindings.findChildViewById(rootView, id);
      if (fileSyncView == null) {
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type with a
      // missing child reports the missing ID rather than a ClassCastException.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      return new ItemFileUploadRecordBinding((SwipeItemLayout) rootView, fileSyncView, flDelete,
          ivDelete, swipeLayout);
    }
    // If fileSyncView and flDelete resolve but ivDelete does not, id equals R.id.ivDelete and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
