/*
 * Binds layout_order_list_empty, a NestedScrollView root with an ImageView, a message TextView and
 * a BLTextView named tvBuy. Its flow matches the other empty-state bindings in this package, with
 * tvBuy in place of tvJump. inflate creates the view detached and optionally adds it to parent,
 * then bind resolves the children by id and throws, naming the first one missing.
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

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class LayoutOrderListEmptyBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView iv;

  public final TextView msg;

  public final BLTextView tvBuy;

  private LayoutOrderListEmptyBinding(NestedScrollView rootView, ImageView iv,
      TextView msg, BLTextView tvBuy) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
    this.tvBuy = tvBuy;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutOrderListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderListEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned binding wraps the
    // inflated root, not parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.layout_order_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderListEmptyBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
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

      id = R.id.tvBuy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new LayoutOrderListEmptyBinding((NestedScrollView) rootView, iv, msg, tvBuy);
    }
    // If tvBuy is the missing view, id equals R.id.tvBuy and getResourceName turns it into a name
    // ending in "id/tvBuy" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
