/*
 * Binds the activity_phone_play_ys layout: a ConstraintLayout root holding the ConstraintLayout
 * clNav, three ImageViews and an SdkView. inflate creates the view and calls bind. bind finds the
 * five children by ID and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;
import com.smart.play.api.SdkView;

/**
 * Binding for activity_phone_play_ys. Its SdkView is the com.smart.play.api type, not the one in
 * ActivityNorriNiaGameBinding, so the two bindings' sdkView fields are not interchangeable.
 */
public final class ActivityNorriNiaYsBinding implements ViewBinding {
  public final ConstraintLayout clNav;

  public final ImageView ivNavBack;

  public final ImageView ivNavHome;

  public final ImageView ivNavMenu;

  private final ConstraintLayout rootView;

  public final SdkView sdkView;

  private ActivityNorriNiaYsBinding(ConstraintLayout rootView, ConstraintLayout clNav, ImageView ivNavBack, ImageView ivNavHome, ImageView ivNavMenu, SdkView sdkView) {
    this.rootView = rootView;
    this.clNav = clNav;
    this.ivNavBack = ivNavBack;
    this.ivNavHome = ivNavHome;
    this.ivNavMenu = ivNavMenu;
    this.sdkView = sdkView;
  }

  public static ActivityNorriNiaYsBinding bind(View view) {
    // i tracks the ID being checked. For example, if ivNavHome is missing, clNav and ivNavBack
    // pass, i becomes R.id.ivNavHome, and the nested ifs exit to the throw with that resource
    // name.
    int i = R.id.clNav;
    ConstraintLayout clNav = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clNav);
    if (clNav != null) {
      i = R.id.ivNavBack;
      ImageView ivNavBack = (ImageView)ViewBindings.findChildViewById(view, R.id.ivNavBack);
      if (ivNavBack != null) {
        i = R.id.ivNavHome;
        ImageView ivNavHome = (ImageView)ViewBindings.findChildViewById(view, R.id.ivNavHome);
        if (ivNavHome != null) {
          i = R.id.ivNavMenu;
          ImageView ivNavMenu = (ImageView)ViewBindings.findChildViewById(view, R.id.ivNavMenu);
          if (ivNavMenu != null) {
            i = R.id.sdkView;
            SdkView sdkView = (SdkView)ViewBindings.findChildViewById(view, R.id.sdkView);
            if (sdkView != null)
              return new ActivityNorriNiaYsBinding((ConstraintLayout)view, clNav, ivNavBack, ivNavHome, ivNavMenu, sdkView); 
          } 
        } 
      } 
    } 
    // Reached only after a failed lookup. The cast checks above it raise ClassCastException
    // instead when a view exists but has the wrong class.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ActivityNorriNiaYsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNorriNiaYsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects.
    // addView then attaches it by hand when asked, and parent must be non-null in that case.
    View view = inflater.inflate(R.layout.activity_phone_play_ys, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
