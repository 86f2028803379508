/*
 * Wraps one inflated item_phone_group layout and keeps typed references to its two text views, so
 * callers can use them without repeated lookups. Both inflate methods build the layout and hand
 * its root to bind, which finds each required child and stops at the first one that is absent.
 * bind can also be called directly on a view already inflated from this layout. The constructor is
 * private and only bind calls it, so every instance has all of its fields set.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemPhoneGroupBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemPhoneGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops the inflater
    // from attaching the view. Attaching is done below, so the value handed to bind is always the
    // item view itself, never parent.
    View root = inflater.inflate(R.layout.item_phone_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvName;
      // The lookup searches the root's descendants. A null result means the layout has no view
      // with this id.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemPhoneGroupBinding((ConstraintLayout) rootView, tvName, tvNum);
    }
    // id still holds the id that failed, so the message names that view. For example, a missing
    // tvNum leaves R.id.tvNum here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
