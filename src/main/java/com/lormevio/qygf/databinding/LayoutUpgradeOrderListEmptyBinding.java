/*
 * Binds the layout_upgrade_order_list_empty layout: a NestedScrollView root holding an ImageView
 * and a TextView. inflate builds the tree and hands it to bind. bind looks up the image, then the
 * text, and throws naming the first id it does not find. The root is cast to NestedScrollView only
 * after both are present.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class LayoutUpgradeOrderListEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView msg;

  private LayoutUpgradeOrderListEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView iv, @NonNull TextView msg) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned root is the scroll view itself. parent, if given,
    // supplies layout params, and addView attaches the root afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_upgrade_order_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeOrderListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With iv absent, msg is never searched and the message reports iv's resource name; the id
      // variable is set first so it is correct after the break.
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

      // Reached only when both lookups succeed; the NestedScrollView cast throws
      // ClassCastException for a root of another type.
      return new LayoutUpgradeOrderListEmptyBinding((NestedScrollView) rootView, iv, msg);
    }
    // Converts the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
