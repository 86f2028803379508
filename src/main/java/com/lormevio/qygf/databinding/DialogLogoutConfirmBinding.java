/*
 * Binds the dialog_logout_confirm layout: a BLLinearLayout root holding tvNegative and tvPositive,
 * both BLTextViews. The inflate overloads create the tree and pass it to bind. bind returns an
 * instance only once both ids resolve; otherwise it throws with the missing id's name.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogLogoutConfirmBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  private DialogLogoutConfirmBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvNegative, @NonNull BLTextView tvPositive) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order is negative, then positive, so a missing tvNegative hides any later gap.
      id = R.id.tvNegative;
      BLTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // A root that is not a BLLinearLayout throws ClassCastException at this cast.
      return new DialogLogoutConfirmBinding((BLLinearLayout) rootView, tvNegative, tvPositive);
    }
    // getResourceName maps the failing id to a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
