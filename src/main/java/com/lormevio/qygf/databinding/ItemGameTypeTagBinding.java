/*
 * Binds the item_game_type_tag layout, which consists of a single BLTextView. That view is both
 * the root and tvTag, so bind only checks for null and casts, with no child lookup.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemGameTypeTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvTag;

  private ItemGameTypeTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeTagBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail first, so a null root gets an explicit
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This fails with ClassCastException when the layout's root is not a BLTextView.
    BLTextView tvTag = (BLTextView) rootView;

    return new ItemGameTypeTagBinding((BLTextView) rootView, tvTag);
  }
}
