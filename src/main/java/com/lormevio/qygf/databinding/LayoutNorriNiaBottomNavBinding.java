/*
 * Turns the layout_phone_play_bottom_nav resource into an object with typed fields for its views.
 * The inflate methods build the view tree and pass its root to bind. bind casts the root, looks up
 * the three required image views by id, and only then calls the private constructor. All fields
 * are final and set once, so each instance describes exactly one inflated tree.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class LayoutNorriNiaBottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, since bind takes both from the one view passed in.
   */
  @NonNull
  public final ConstraintLayout clNav;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final ImageView ivNavMenu;

  private LayoutNorriNiaBottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNav, @NonNull ImageView ivNavBack, @NonNull ImageView ivNavHome,
      @NonNull ImageView ivNavMenu) {
    this.rootView = rootView;
    this.clNav = clNav;
    this.ivNavBack = ivNavBack;
    this.ivNavHome = ivNavHome;
    this.ivNavMenu = ivNavMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static LayoutNorriNiaBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorriNiaBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attachment happens below only on request. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_phone_play_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorriNiaBottomNavBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout clNav = (ConstraintLayout) rootView;

      // Lookups run in the order back, home, menu and stop at the first null. id keeps the last id
      // tried, so if home is missing the message names ivNavHome and menu is never searched.
      id = R.id.ivNavBack;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ivNavHome;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ivNavMenu;
      ImageView ivNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMenu == null) {
        break missingId;
      }

      return new LayoutNorriNiaBottomNavBinding((ConstraintLayout) rootView, clNav, ivNavBack,
          ivNavHome, ivNavMenu);
    }
    // getResourceName turns the failed id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
