/*
 * Binds the item_batch_app_select layout to fields for its ConstraintLayout root and two text
 * views. bind takes the root itself as clRoot without any lookup and finds the two text views by
 * id. If either is missing it throws a NullPointerException naming that id's resource; otherwise
 * it builds the binding.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemBatchAppSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackageName;

  private ItemBatchAppSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvAppName,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, which is also clRoot; a parent passed
    // here must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_batch_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchAppSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the view with this id, so it is cast rather than looked up; findChildViewById
      // checks only the root's children and their descendants, never the root.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // rootView and clRoot reach the constructor as the same object.
      return new ItemBatchAppSelectBinding((ConstraintLayout) rootView, clRoot, tvAppName,
          tvPackageName);
    }
    // Only reachable by break, with id holding the resource id of tvAppName or tvPackageName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
