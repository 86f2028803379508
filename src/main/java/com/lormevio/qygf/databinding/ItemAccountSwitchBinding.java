/*
 * Binds the item_account_switch layout, rooted in a ConstraintLayout, to fields for two image
 * views and three text views. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the five children by id in order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemAccountSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ItemAccountSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDelete, @NonNull TextView tvCurrent, @NonNull TextView tvPhone,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.tvCurrent = tvCurrent;
    this.tvPhone = tvPhone;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters unless attachToParent is true, in
   * which case it must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below reports the id that failed.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemAccountSwitchBinding((ConstraintLayout) rootView, ivAvatar, ivDelete,
          tvCurrent, tvPhone, tvUserId);
    }
    // Only reached via break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
