/*
 * Wraps the item_phone_cache_clear_group layout: a checkbox, an inner container, an arrow image, a
 * nested RecyclerView and two text views. The root is also exposed as clParentRoot. bind checks
 * six children by id in a fixed order and throws on the first one missing. Both inflate overloads
 * build the view first and then go through bind, so every field of a returned binding is non-null.
 * The binding only holds references; rvChild gets no adapter or layout manager here, so it shows
 * nothing until a caller supplies them.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemPhoneCacheClearGroupBinding implements ViewBinding {
  /**
   * Same object as clParentRoot, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clParentRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * Private; the only caller is bind, once all six lookups have succeeded.
   */
  private ItemPhoneCacheClearGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout clGroup,
      @NonNull ConstraintLayout clParentRoot, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvChild, @NonNull TextView tvName, @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clGroup = clGroup;
    this.clParentRoot = clParentRoot;
    this.ivArrow = ivArrow;
    this.rvChild = rvChild;
    this.tvName = tvName;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCacheClearGroupBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // Checks run in declaration order, so if both cbSelect and tvName are absent, the exception
      // names cbSelect. If the root is not a ViewGroup, findChildViewById returns null and this
      // first lookup reports cbSelect.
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

      // Taken by cast after two lookups have already run. If cbSelect and clGroup are present but
      // the root is not a ConstraintLayout, this throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout clParentRoot = (ConstraintLayout) rootView;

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

      id = R.id.tvSelectedNum;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      return new ItemPhoneCacheClearGroupBinding((ConstraintLayout) rootView, cbSelect, clGroup,
          clParentRoot, ivArrow, rvChild, tvName, tvSelectedNum);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneCacheClearGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCacheClearGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.item_phone_cache_clear_group, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
