/*
 * Wraps one inflated item_phone_group_manager layout, which holds a check box, a group container,
 * three image views, two text views and a nested RecyclerView. inflate builds the layout and
 * passes its root to bind. bind looks up each child in a fixed order and uses the root itself as
 * clParentRoot. The first lookup that returns null sends control to an exception naming that view.
 * Otherwise the root is cast and all references go to the private constructor, so no instance
 * lacks a field.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemPhoneGroupManagerBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the same object as clParentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * Refers to the root view, not to a separate child, because bind assigns it from rootView.
   */
  @NonNull
  public final ConstraintLayout clParentRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * A list nested inside this item. The binding only holds the reference, so its adapter and
   * layout manager are set up elsewhere.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  private ItemPhoneGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout clGroup,
      @NonNull ConstraintLayout clParentRoot, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull RecyclerView rvChild,
      @NonNull TextView tvExpand, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clGroup = clGroup;
    this.clParentRoot = clParentRoot;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rvChild = rvChild;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read layout params from it, and false leaves attachment to
    // the explicit branch. The binding therefore wraps the item view in both cases.
    View root = inflater.inflate(R.layout.item_phone_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneGroupManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById does not return the root
      // itself. The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout clParentRoot = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. clParentRoot and rootView are the same
      // object.
      return new ItemPhoneGroupManagerBinding((ConstraintLayout) rootView, cbSelect, clGroup,
          clParentRoot, ivArrow, ivDelete, ivEdit, rvChild, tvExpand, tvName);
    }
    // id holds the id of the first missing view. For example, with cbSelect and clGroup present
    // but ivArrow absent, the message names ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
