/*
 * Binds the activity_phone_permission layout to a holder with a ConstraintLayout root. The holder
 * exposes an ImageView and a RecyclerView. Both inflate overloads delegate to bind, which resolves
 * ivBack and then rvList. bind throws, naming the first id it cannot find, so a holder is created
 * only when both views exist.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivityPhonePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  private ActivityPhonePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. The caller is responsible for placing getRoot() in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_phone_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id so the error path can report it. ivBack is checked first
      // and wins when both views are absent.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This line is only reached after both lookups returned views. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPhonePermissionBinding((ConstraintLayout) rootView, ivBack, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
