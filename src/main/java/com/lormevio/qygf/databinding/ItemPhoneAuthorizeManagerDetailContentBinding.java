/*
 * Binds the item_phone_authorize_manager_detail_content layout: a ConstraintLayout root with two
 * required text views, tvId and tvName. inflate creates the tree, attaches it on request and calls
 * bind. bind finds both children in turn and throws a NullPointerException naming the first one
 * absent.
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

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneAuthorizeManagerDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvId;

  @NonNull
  public final BLTextView tvName;

  private ItemPhoneAuthorizeManagerDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvId, @NonNull BLTextView tvName) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerDetailContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerDetailContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_phone_authorize_manager_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerDetailContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvId is checked before tvName, so when both are missing the message names tvId.
      id = R.id.tvId;
      BLTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPhoneAuthorizeManagerDetailContentBinding((ConstraintLayout) rootView, tvId,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
