/*
 * Binds the layout_game_web_float_menu view tree: a BLConstraintLayout root with two ImageViews,
 * ivClose and ivMore. Both inflate overloads inflate detached, optionally add the view to the
 * parent, and then delegate to bind. bind resolves the children by id and throws as soon as either
 * one is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class LayoutGameWebFloatMenuBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivMore;

  private LayoutGameWebFloatMenuBinding(BLConstraintLayout rootView,
      ImageView ivClose, ImageView ivMore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutGameWebFloatMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGameWebFloatMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though parent still supplies
    // layout params; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.layout_game_web_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGameWebFloatMenuBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a BLConstraintLayout; any other root type raises
      // a ClassCastException rather than the missing-view error.
      return new LayoutGameWebFloatMenuBinding((BLConstraintLayout) rootView, ivClose, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
