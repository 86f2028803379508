/*
 * Gives typed access to the views of the item_phone_cache_clear_child layout: an icon, four text
 * views and the root, which is exposed twice, through getRoot and as clChildRoot. Both inflate
 * overloads build the tree and pass it to bind. bind either returns a binding whose fields are all
 * non-null or throws, so callers need no null checks on these fields.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemPhoneCacheClearChildBinding implements ViewBinding {
  /**
   * Holds the same object as clChildRoot. It stays private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChildRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so a binding can only come from bind, after every argument has passed its null check.
   */
  private ItemPhoneCacheClearChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildRoot, @NonNull ImageView ivIcon, @NonNull TextView tvId,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clChildRoot = clChildRoot;
    this.ivIcon = ivIcon;
    this.tvId = tvId;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCacheClearChildBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The root is taken by cast rather than by id, because findChildViewById searches only
      // beneath the root. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup runs.
      ConstraintLayout clChildRoot = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPhoneCacheClearChildBinding((ConstraintLayout) rootView, clChildRoot, ivIcon,
          tvId, tvMsg, tvName, tvStatus);
    }
    // Reached only through a break, so id names the first lookup that failed. For example, a
    // layout lacking both tvMsg and tvStatus reports tvMsg, as a name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneCacheClearChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCacheClearChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root instead of parent. A
    // parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_phone_cache_clear_child, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
