/*
 * Binds the item_game_vertical layout by holding its BLLinearLayout root, a RoundedImageView icon
 * and one text view. inflate builds the tree and passes its root to bind. bind looks up ivIcon and
 * then tvText, throws naming the first one missing, and only then casts the root and builds the
 * holder.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ItemGameVerticalBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemGameVerticalBinding(@NonNull BLLinearLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it carries no container layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root; when attachToParent is true, the root
    // is added to parent by hand right after.
    View root = inflater.inflate(R.layout.item_game_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameVerticalBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // ivIcon is looked up first, so when both children are missing the error names ivIcon.
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a BLLinearLayout fails with
      // ClassCastException only after the children are found.
      return new ItemGameVerticalBinding((BLLinearLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
