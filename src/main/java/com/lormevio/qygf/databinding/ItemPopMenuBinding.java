/*
 * Holds typed references to the views of the item_pop_menu layout: a FrameLayout root and one
 * BLTextView found by id. Either inflate overload builds the view tree and hands it to bind, which
 * looks up the child and throws if it is absent, so any binding that is returned has both
 * references set.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code item_pop_menu.xml}.
 */
public final class ItemPopMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvText;

  private ItemPopMenuBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvText;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      // A null lookup leaves the block early, with id still naming the view that was not found.
      if (tvText == null) {
        break missingId;
      }

      return new ItemPopMenuBinding((FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
