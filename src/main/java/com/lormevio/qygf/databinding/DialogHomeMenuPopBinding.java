/*
 * Binds the dialog_home_menu_pop layout: a ConstraintLayout root holding a RecyclerView and a
 * plain View. inflate builds the tree and bind resolves both ids, returning an instance only when
 * both are found and throwing with the missing id otherwise.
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

import com.sjyaz.qygf.R;

public final class DialogHomeMenuPopBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as View, so the vMask id matches any view class the layout uses.
   */
  @NonNull
  public final View vMask;

  private DialogHomeMenuPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull View vMask) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMenuPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // rvList is checked before vMask. If both are absent, the message names rvList.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogHomeMenuPopBinding((ConstraintLayout) rootView, rvList, vMask);
    }
    // id still holds the failed lookup, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
