/*
 * Binds the layout_error layout: a NestedScrollView root with an ImageView and two TextViews found
 * by the ids iv, msg and msgTip. bind checks them in that order and reports the first missing one
 * by resource name; otherwise it builds the binding. inflate just creates the tree and calls bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code layout_error.xml}.
 */
public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msgTip;

  /**
   * The same object as rootView, set from the cast root in bind rather than from a child lookup.
   */
  @NonNull
  public final NestedScrollView root;

  private LayoutErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
      @NonNull TextView msg, @NonNull TextView msgTip, @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
    this.msgTip = msgTip;
    this.root = root;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the addView below is the only attachment and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.msgTip;
      TextView msgTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      // Casting the root twice yields one object, so root and getRoot() return the same view.
      NestedScrollView root = (NestedScrollView) rootView;

      return new LayoutErrorBinding((NestedScrollView) rootView, iv, msg, msgTip, root);
    }
    // Example: if only msgTip is absent, id is still R.id.msgTip when the block exits, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
