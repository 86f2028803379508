/*
 * Holds typed references to the item_phone_file_upload_app layout: a FrameLayout, two ImageViews
 * and two TextViews, with the ConstraintLayout root exposed both through getRoot and as clRoot.
 * bind first casts the root and then checks five children by id. It throws on the first one
 * missing, so any binding it returns is complete. The inflate overloads differ only in whether a
 * parent is given and whether the view is added to it.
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

public final class ItemPhoneFileUploadAppBinding implements ViewBinding {
  /**
   * Same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Private; instances come only from bind.
   */
  private ItemPhoneFileUploadAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flLogo, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flLogo = flLogo;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneFileUploadAppBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately. It is never reported as a missing view.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flLogo;
      // findChildViewById searches beneath the root, which is why the root itself was taken by
      // cast above rather than looked up.
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      // ivCheck is looked up before ivLogo, so a layout missing both reports ivCheck.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemPhoneFileUploadAppBinding((ConstraintLayout) rootView, clRoot, flLogo, ivCheck,
          ivLogo, tvName, tvSize);
    }
    // id holds the lookup that broke out of the block, and the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneFileUploadAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneFileUploadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root; a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_phone_file_upload_app, parent, false);
    if (attachToParent) {
      // Adds the view manually after inflation; attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
