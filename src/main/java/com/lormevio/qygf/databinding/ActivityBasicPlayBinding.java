/*
 * Wraps the activity_basic_play layout in an object whose four @NonNull fields (clLoading, flRoot,
 * ivLoading, tvLoading) must be found under the ConstraintLayout root. Its eight @Nullable fields
 * are kept as null when their ids are absent. bind fetches both kinds in field order, but only a
 * missing required view makes it throw NullPointerException naming that id. Callers of clNav, the
 * four flMenu frames and the three ivNav images must null-check them.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivityBasicPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @Nullable
  public final ConstraintLayout clNav;

  @Nullable
  public final FrameLayout flMenuBottom;

  @Nullable
  public final FrameLayout flMenuLeft;

  @Nullable
  public final FrameLayout flMenuRight;

  @Nullable
  public final FrameLayout flMenuTop;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivLoading;

  @Nullable
  public final ImageView ivNavBack;

  @Nullable
  public final ImageView ivNavHome;

  @Nullable
  public final ImageView ivNavMenu;

  @NonNull
  public final TextView tvLoading;

  private ActivityBasicPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @Nullable ConstraintLayout clNav,
      @Nullable FrameLayout flMenuBottom, @Nullable FrameLayout flMenuLeft,
      @Nullable FrameLayout flMenuRight, @Nullable FrameLayout flMenuTop,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivLoading, @Nullable ImageView ivNavBack,
      @Nullable ImageView ivNavHome, @Nullable ImageView ivNavMenu, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clNav = clNav;
    this.flMenuBottom = flMenuBottom;
    this.flMenuLeft = flMenuLeft;
    this.flMenuRight = flMenuRight;
    this.flMenuTop = flMenuTop;
    this.flRoot = flRoot;
    this.ivLoading = ivLoading;
    this.ivNavBack = ivNavBack;
    this.ivNavHome = ivNavHome;
    this.ivNavMenu = ivNavMenu;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach stays false. The root is added by hand
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned only before required lookups, so after a break it names the required view
    // that was missing, never an optional one. For example, with flRoot and ivLoading both absent,
    // the message names flRoot.
    missingId: {
      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      // Navigation and menu views are optional in some layout variants
      ConstraintLayout clNav = ViewBindings.findChildViewById(rootView, R.id.clNav);

      // These results are passed on unchecked and leave id untouched, so a null is stored in the
      // field as it is.
      FrameLayout flMenuBottom = ViewBindings.findChildViewById(rootView, R.id.flMenuBottom);

      FrameLayout flMenuLeft = ViewBindings.findChildViewById(rootView, R.id.flMenuLeft);

      FrameLayout flMenuRight = ViewBindings.findChildViewById(rootView, R.id.flMenuRight);

      FrameLayout flMenuTop = ViewBindings.findChildViewById(rootView, R.id.flMenuTop);

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Like the menu frames, these are unchecked and may be null.
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, R.id.ivNavBack);

      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, R.id.ivNavHome);

      ImageView ivNavMenu = ViewBindings.findChildViewById(rootView, R.id.ivNavMenu);

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all four required views were found. The root cast fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityBasicPlayBinding((ConstraintLayout) rootView, clLoading, clNav,
          flMenuBottom, flMenuLeft, flMenuRight, flMenuTop, flRoot, ivLoading, ivNavBack,
          ivNavHome, ivNavMenu, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
