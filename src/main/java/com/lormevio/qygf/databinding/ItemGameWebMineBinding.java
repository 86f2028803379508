/*
 * Binds the item_game_web_mine layout by holding its BLLinearLayout root, a RoundedImageView icon
 * and a text view. inflate creates the view tree and passes its root to bind. bind requires ivIcon
 * and tvText under the root, checked in that order, and throws naming the first one absent before
 * any cast of the root is tried.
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

public final class ItemGameWebMineBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemGameWebMineBinding(@NonNull BLLinearLayout rootView,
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
  public static ItemGameWebMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameWebMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; false keeps the return value as the inflated root,
    // and attaching is done below when asked.
    View root = inflater.inflate(R.layout.item_game_web_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameWebMineBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Because ivIcon is checked first, a layout missing both children reports ivIcon.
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

      // A root that is not a BLLinearLayout fails here with ClassCastException, only after both
      // lookups succeed.
      return new ItemGameWebMineBinding((BLLinearLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
