/*
 * Binds layout_mine_msg_list_empty, a NestedScrollView root with an ImageView and a TextView. The
 * inflate overloads inflate detached, attach to parent only on request, and end in bind. bind
 * looks up both children by id before constructing the binding.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class LayoutMineMsgListEmptyBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView iv;

  public final TextView msg;

  private LayoutMineMsgListEmptyBinding(NestedScrollView rootView, ImageView iv,
      TextView msg) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutMineMsgListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMineMsgListEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_msg_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMineMsgListEmptyBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // iv is checked before msg; if iv is missing, msg is never looked up and the error names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type throws a ClassCastException here,
      // after both children were found.
      return new LayoutMineMsgListEmptyBinding((NestedScrollView) rootView, iv, msg);
    }
    // The resource name includes the package and type, so a missing msg yields a message ending in
    // ":id/msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
