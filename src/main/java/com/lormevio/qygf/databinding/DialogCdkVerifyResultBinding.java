/*
 * Binds the dialog_cdk_verify_result layout to typed fields. Each inflate overload builds the view
 * tree and passes its root to bind, which looks up five child views by id and stores them, with
 * the root, in final fields. Callers then reach the views through the public fields and use
 * getRoot() as the dialog content. A missing id makes bind throw, so no instance ever has a field
 * unset.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogCdkVerifyResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvCdkContent;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCdkVerifyResultBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvCdkContent, @NonNull BLTextView tvNegative,
      @NonNull BLTextView tvPositive, @NonNull TextView tvTipContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCdkContent = tvCdkContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCdkVerifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCdkVerifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it. False stops
    // inflate from attaching, so the attach happens once below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_cdk_verify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCdkVerifyResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, while id still
    // holds the id just searched for.
    missingId: {
      id = R.id.tvCdkContent;
      BLTextView tvCdkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCdkContent == null) {
        break missingId;
      }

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

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a BLLinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCdkVerifyResultBinding((BLLinearLayout) rootView, tvCdkContent, tvNegative,
          tvPositive, tvTipContent, tvTitle);
    }
    // Example: if only tvPositive is absent, two lookups pass and id is R.id.tvPositive at the
    // break, so the message ends with its full name in package:id/tvPositive form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
