/*
 * Binds the item_game_category_id layout, which has a BLConstraintLayout root and one required
 * text child, and throws if that child is absent. The inflate overloads both finish by calling
 * bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class ItemGameCategoryIdBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  private ItemGameCategoryIdBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. Attaching depends on the flag, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_category_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryIdBinding bind(@NonNull View rootView) {
    int id;
    // tvText is the only lookup, so any exception from this method names it.
    missingId: {
      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout, or it throws a
      // ClassCastException.
      return new ItemGameCategoryIdBinding((BLConstraintLayout) rootView, tvText);
    }
    // For a missing tvText the message ends with a name of the form package:id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
