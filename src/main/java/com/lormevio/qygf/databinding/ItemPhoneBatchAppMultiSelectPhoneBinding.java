/*
 * Binds the item_phone_batch_app_multi_select_phone layout: a ConstraintLayout root holding an
 * ImageView and four TextViews. inflate builds the tree, adds it to a parent when asked, then
 * calls bind. bind looks up the five children in order and throws a NullPointerException naming
 * the first one not found. A binding is therefore never returned with any child reference missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemPhoneBatchAppMultiSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvDisableStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemPhoneBatchAppMultiSelectPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhone, @NonNull TextView tvDisableStatus, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.tvDisableStatus = tvDisableStatus;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBatchAppMultiSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBatchAppMultiSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent only after inflation and only if requested; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_batch_app_multi_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBatchAppMultiSelectPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivPhone, tvDisableStatus, tvId, tvName, tvTime; if ivPhone exists but
    // tvDisableStatus does not, id is left at R.id.tvDisableStatus.
    missingId: {
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvDisableStatus;
      TextView tvDisableStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableStatus == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view other than a
      // ConstraintLayout.
      return new ItemPhoneBatchAppMultiSelectPhoneBinding((ConstraintLayout) rootView, ivPhone,
          tvDisableStatus, tvId, tvName, tvTime);
    }
    // Converts the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
