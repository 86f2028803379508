/*
 * Binds the item_phone_play_game_resolution layout to one object that holds its ConstraintLayout
 * root, the ImageView ivSelected and the BLTextView tvText. Callers either inflate the layout or
 * pass in a root that is already inflated. Both inflate overloads end in bind, so the same
 * presence checks run whichever entry point is used, and a layout that lacks either child fails as
 * soon as it is bound rather than later in use.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemNorriNiaGameResolutionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivSelected;

  public final BLTextView tvText;

  private ItemNorriNiaGameResolutionBinding(ConstraintLayout rootView,
      ImageView ivSelected, BLTextView tvText) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the new root gets no layout params from a container until someone
   * adds it to one.
   */
  public static ItemNorriNiaGameResolutionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaGameResolutionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
    // attach is done by hand next. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_play_game_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaGameResolutionBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The checks run in field order, so if both children are absent, id stays R.id.ivSelected and
    // only that name is reported.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvText;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after both children were found.
      return new ItemNorriNiaGameResolutionBinding((ConstraintLayout) rootView, ivSelected,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
