/*
 * Wraps the activity_permission layout so callers reach its scroll root and five child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, or callers run bind on a tree inflated elsewhere. bind resolves each
 * child by ID in a fixed order and constructs the holder only when all five are present; otherwise
 * it throws, naming the first ID it could not find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout clTopContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final BLTextView tvPositive;

  private ActivityPermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout clTopContent, @NonNull ImageView ivBack,
      @NonNull BLTextView tvNegative, @NonNull TextView tvPermissionTip,
      @NonNull BLTextView tvPositive) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.ivBack = ivBack;
    this.tvNegative = tvNegative;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is left to the next step, so when attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming the first missing view: if clTopContent exists but ivBack does not, the exception
    // names ivBack and the last three views are never searched.
    missingId: {
      id = R.id.clTopContent;
      LinearLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      BLTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPermissionTip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of any other type fails
      // here with ClassCastException, after all five lookups have passed.
      return new ActivityPermissionBinding((NestedScrollView) rootView, clTopContent, ivBack,
          tvNegative, tvPermissionTip, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
