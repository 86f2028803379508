/*
 * Gives typed access to the item_file_uploading layout: a SwipeItemLayout root containing a
 * FileUploadView, a FrameLayout and an ImageView. Either inflate overload creates the layout and
 * hands its root to bind, which can also wrap a root inflated elsewhere. bind resolves the three
 * children in order and then reuses the root as swipeLayout.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.qygf.widgets.FileUploadView;
import com.lormevio.qygf.widgets.SwipeItemLayout;
import com.sjyaz.qygf.R;

public final class ItemFileUploadingBinding implements ViewBinding {
  private final SwipeItemLayout rootView;

  public final FileUploadView fileUploadView;

  public final FrameLayout flDelete;

  public final ImageView ivDelete;

  public final SwipeItemLayout swipeLayout;

  private ItemFileUploadingBinding(SwipeItemLayout rootView,
      FileUploadView fileUploadView, FrameLayout flDelete,
      ImageView ivDelete, SwipeItemLayout swipeLayout) {
    this.rootView = rootView;
    this.fileUploadView = fileUploadView;
    this.flDelete = flDelete;
    this.ivDelete = ivDelete;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  public static ItemFileUploadingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemFileUploadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFileUploadingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fileUploadView;
      // Typed lookup: a view with this ID of another class fails with ClassCastException at this
      // assignment rather than reaching the missing-ID path.
      FileUploadView fileUploadView = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadView == null) {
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

      // Cast after every child is found, so a missing child is reported before a root of the wrong
      // type is noticed.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      return new ItemFileUploadingBinding((SwipeItemLayout) rootView, fileUploadView, flDelete,
          ivDelete, swipeLayout);
    }
    // Example: with fileUploadView found and flDelete absent, id equals R.id.flDelete and ivDelete
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
