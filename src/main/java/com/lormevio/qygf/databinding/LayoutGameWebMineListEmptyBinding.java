/*
 * Binds layout_game_web_mine_list_empty, a NestedScrollView root with an ImageView, two TextViews
 * (msg and msg2) and a BLTextView. It follows the same flow as the other empty-state bindings:
 * inflate detached, add to parent when asked, then bind. bind resolves the four children in a
 * fixed order and constructs the binding only after every lookup succeeds.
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

public final class LayoutGameWebMineListEmptyBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView iv;

  public final TextView msg;

  public final TextView msg2;

  public final BLTextView tvJump;

  private LayoutGameWebMineListEmptyBinding(NestedScrollView rootView,
      ImageView iv, TextView msg, TextView msg2,
      BLTextView tvJump) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
    this.msg2 = msg2;
    this.tvJump = tvJump;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutGameWebMineListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGameWebMineListEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes null and false, so it never reaches addView; with
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_game_web_mine_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGameWebMineListEmptyBinding bind(View rootView) {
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

      // Lookups run iv, msg, msg2, tvJump, and the first one that returns null stops the block; so
      // if both msg2 and tvJump are absent, only msg2 is reported.
      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.tvJump;
      BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new LayoutGameWebMineListEmptyBinding((NestedScrollView) rootView, iv, msg, msg2,
          tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
