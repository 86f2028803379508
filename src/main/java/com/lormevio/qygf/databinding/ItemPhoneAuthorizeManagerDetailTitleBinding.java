/*
 * Binds the item_phone_authorize_manager_detail_title layout, whose root is a ConstraintLayout
 * with no child the binding needs. Because of that, bind does no lookups and only wraps the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemPhoneAuthorizeManagerDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPhoneAuthorizeManagerDetailTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerDetailTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_authorize_manager_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind cannot fail on a missing child here, only on a null or wrongly typed root.
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerDetailTitleBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with message rootView, in
    // place of a missing-ID report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ItemPhoneAuthorizeManagerDetailTitleBinding((ConstraintLayout) rootView);
  }
}
