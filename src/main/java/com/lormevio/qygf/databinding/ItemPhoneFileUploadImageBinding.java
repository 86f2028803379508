/*
 * Binds the item_phone_file_upload_image layout: two ImageViews under a ConstraintLayout root that
 * is also exposed as clRoot. bind casts the root, looks up both images by id and throws naming the
 * first one absent. Both inflate overloads build the tree and return through bind.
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

public final class ItemPhoneFileUploadImageBinding implements ViewBinding {
  /**
   * Same object as clRoot, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Private, so only bind constructs a binding.
   */
  private ItemPhoneFileUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCheck, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneFileUploadImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of the wrong class throws ClassCastException
      // before either id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Checked first, so if neither image is present the exception names ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ItemPhoneFileUploadImageBinding((ConstraintLayout) rootView, clRoot, ivCheck,
          ivLogo);
    }
    // Reached only after a break, so id identifies the first missing image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneFileUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneFileUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind then checks.
    View root = inflater.inflate(R.layout.item_phone_file_upload_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
