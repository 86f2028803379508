/*
 * Binds the activity_phone_group_manager layout, whose root is a ConstraintLayout, to four typed
 * references: a bottom ConstraintLayout, a PageRefreshLayout, a RecyclerView and a BLTextView.
 * Both inflate overloads create the view tree and pass its root to bind, which finds each child by
 * id in a fixed order. An instance is built only when every lookup succeeds; otherwise bind throws
 * and names the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final BLTextView tvMoveGroup;

  private ActivityPhoneGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvGroups, @NonNull BLTextView tvMoveGroup) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.page = page;
    this.rvGroups = rvGroups;
    this.tvMoveGroup = tvMoveGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching the root, so the explicit addView below is the
    // only place it gets attached; passing a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_phone_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneGroupManagerBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // Leaving this block early skips the return, so control reaches the throw only when one of the
    // four lookups came back null.
    missingId: {
      id = R.id.clBottomRoot;
      ConstraintLayout clBottomRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tvMoveGroup;
      BLTextView tvMoveGroup = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoveGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ActivityPhoneGroupManagerBinding((ConstraintLayout) rootView, clBottomRoot, page,
          rvGroups, tvMoveGroup);
    }
    // For example, if the RecyclerView is absent, id equals R.id.rvGroups here, and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
