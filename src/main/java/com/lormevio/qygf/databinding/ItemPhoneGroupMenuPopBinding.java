/*
 * Wraps one inflated item_phone_group_menu_pop layout, a FrameLayout root holding the BLTextView
 * tvText. inflate builds the layout and passes the root to bind. bind checks for tvText and casts
 * the root to FrameLayout, then builds the binding. If tvText is absent, bind throws an exception
 * that names it.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneGroupMenuPopBinding implements ViewBinding {
  /**
   * Layout root, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvText;

  private ItemPhoneGroupMenuPopBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneGroupMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneGroupMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means the returned binding always wraps the
    // item view itself, with layout params still taken from parent.
    View root = inflater.inflate(R.layout.item_phone_group_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneGroupMenuPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvText;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached when tvText was found. A root that is not a FrameLayout fails at this cast.
      return new ItemPhoneGroupMenuPopBinding((FrameLayout) rootView, tvText);
    }
    // tvText is the only lookup here, so this message always reports R.id.tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
