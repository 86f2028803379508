/*
 * Binds the dialog_phone_empty_tip layout, a ConstraintLayout root with ivClose and tvPositive, to
 * typed fields; the inflate overloads build the tree, and bind resolves both children, throwing a
 * NullPointerException for the first one absent.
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

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogPhoneEmptyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvPositive;

  private DialogPhoneEmptyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull BLTextView tvPositive) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogPhoneEmptyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneEmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the manual addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_phone_empty_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneEmptyTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // ivClose is checked first, so a layout missing both children reports ivClose; tvPositive is
    // reported only when ivClose resolves.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new DialogPhoneEmptyTipBinding((ConstraintLayout) rootView, ivClose, tvPositive);
    }
    // The error text carries the id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
