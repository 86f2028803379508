/*
 * Binds the item_phone_select_group layout, a ConstraintLayout root holding the ConstraintLayout
 * clGroup, the ImageView ivArrow, the RecyclerView rvChild and the TextView tvName. The root is
 * also exposed a second time as clParentRoot. The inflate overloads build the tree and route its
 * root through bind. Bind checks clGroup, then casts the root, then checks the remaining three
 * children. It returns a holder only when all children are present.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemPhoneSelectGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clGroup;

  /**
   * This is the same instance that getRoot returns, not a child view, so both references point at
   * one layout.
   */
  public final ConstraintLayout clParentRoot;

  public final ImageView ivArrow;

  /**
   * This is a nested list inside the item; the binding only locates it, and its adapter and layout
   * manager are not set here.
   */
  public final RecyclerView rvChild;

  public final TextView tvName;

  private ItemPhoneSelectGroupBinding(ConstraintLayout rootView,
      ConstraintLayout clGroup, ConstraintLayout clParentRoot,
      ImageView ivArrow, RecyclerView rvChild, TextView tvName) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clParentRoot = clParentRoot;
    this.ivArrow = ivArrow;
    this.rvChild = rvChild;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPhoneSelectGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhoneSelectGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhoneSelectGroupBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The order of steps matters. A missing clGroup is reported before the root is cast, and a
    // root of the wrong type throws ClassCastException before ivArrow, rvChild or tvName are
    // checked.
    missingId: {
      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      // The root view itself doubles as clParentRoot.
      ConstraintLayout clParentRoot = (ConstraintLayout) rootView;

      // Example: if ivArrow and tvName are both absent, the walk breaks here with id set to
      // R.id.ivArrow, so tvName is never named.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The repeated cast of rootView matches the clParentRoot cast that has already passed, so it
      // cannot fail here.
      return new ItemPhoneSelectGroupBinding((ConstraintLayout) rootView, clGroup, clParentRoot,
          ivArrow, rvChild, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
