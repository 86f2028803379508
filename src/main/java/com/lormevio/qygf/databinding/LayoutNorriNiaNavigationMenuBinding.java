/*
 * Binds the layout_phone_play_navigation_menu resource, a ConstraintLayout holding five required
 * image views. inflate builds the tree and calls bind, which looks up back, home, last, menu and
 * next in that order. It passes them, together with the cast root, to the private constructor. Any
 * failed lookup ends in an exception that names the id, so a returned binding has all five views
 * set.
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

/**
 * Wraps a layout with five required ImageViews. Unlike LayoutNorriNiaBottomNavBinding, the root
 * has no public alias field.
 */
public final class LayoutNorriNiaNavigationMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProNavBack;

  @NonNull
  public final ImageView ivProNavHome;

  @NonNull
  public final ImageView ivProNavLast;

  @NonNull
  public final ImageView ivProNavMenu;

  @NonNull
  public final ImageView ivProNavNext;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the arguments is null.
   */
  private LayoutNorriNiaNavigationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProNavBack, @NonNull ImageView ivProNavHome,
      @NonNull ImageView ivProNavLast, @NonNull ImageView ivProNavMenu,
      @NonNull ImageView ivProNavNext) {
    this.rootView = rootView;
    this.ivProNavBack = ivProNavBack;
    this.ivProNavHome = ivProNavHome;
    this.ivProNavLast = ivProNavLast;
    this.ivProNavMenu = ivProNavMenu;
    this.ivProNavNext = ivProNavNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorriNiaNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorriNiaNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; the addView call below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phone_play_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorriNiaNavigationMenuBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, with back and home present but last
      // missing, the block exits at ivProNavLast, menu and next are never searched, and the error
      // names ivProNavLast.
      id = R.id.ivProNavBack;
      ImageView ivProNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivProNavBack == null) {
        break missingId;
      }

      id = R.id.ivProNavHome;
      ImageView ivProNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivProNavHome == null) {
        break missingId;
      }

      id = R.id.ivProNavLast;
      ImageView ivProNavLast = ViewBindings.findChildViewById(rootView, id);
      if (ivProNavLast == null) {
        break missingId;
      }

      id = R.id.ivProNavMenu;
      ImageView ivProNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivProNavMenu == null) {
        break missingId;
      }

      id = R.id.ivProNavNext;
      ImageView ivProNavNext = ViewBindings.findChildViewById(rootView, id);
      if (ivProNavNext == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a missing child is reported before
      // a wrong root type would be.
      return new LayoutNorriNiaNavigationMenuBinding((ConstraintLayout) rootView, ivProNavBack,
          ivProNavHome, ivProNavLast, ivProNavMenu, ivProNavNext);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
