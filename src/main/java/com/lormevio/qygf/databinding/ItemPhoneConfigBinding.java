/*
 * Wraps the small item_phone_config layout, a BLImageView and a BLTextView under a
 * ConstraintLayout root, in a binding whose fields bind guarantees are non-null. Every inflate
 * path ends in bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivIcon;

  @NonNull
  public final BLTextView tvText;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private ItemPhoneConfigBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivIcon,
      @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneConfigBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // ivIcon is checked before tvText, so a layout missing both reports ivIcon.
      id = R.id.ivIcon;
      BLImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast runs only after both lookups, so a root that is a ViewGroup but not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemPhoneConfigBinding((ConstraintLayout) rootView, ivIcon, tvText);
    }
    // Turns the stored id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives this layout's root; parent, if any, still sets the
    // layout parameters.
    View root = inflater.inflate(R.layout.item_phone_config, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }
}
