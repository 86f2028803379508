/*
 * Holds typed references to the views of layout_game_mine_list_empty: a NestedScrollView root with
 * an ImageView, a message TextView and a BLTextView. Both inflate overloads end in bind, and bind
 * can also be called on a view that is already inflated. bind looks up each child by id and builds
 * the instance only when all three are found.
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

public final class LayoutGameMineListEmptyBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView iv;

  public final TextView msg;

  public final BLTextView tvJump;

  private LayoutGameMineListEmptyBinding(NestedScrollView rootView, ImageView iv,
      TextView msg, BLTextView tvJump) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
    this.tvJump = tvJump;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutGameMineListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and then added by hand, so attachToParent true with a
   * null parent makes parent.addView throw a NullPointerException.
   */
  public static LayoutGameMineListEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_mine_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGameMineListEmptyBinding bind(View rootView) {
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

      id = R.id.tvJump;
      BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new LayoutGameMineListEmptyBinding((NestedScrollView) rootView, iv, msg, tvJump);
    }
    // This point is reached only through break, with id still set to the lookup that failed; for
    // example, if iv is found but msg is not, the message names the msg id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
