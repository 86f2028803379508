/*
 * Binds the privacy-not-agree dialog layout. inflate builds dialog_privacy_not_agree, and bind
 * fetches tvNegative, tvPositive and tvPrivacyTitle by id, throwing on the first absent one. It
 * uses the same action-view types as the privacy dialog binding but has no content field.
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

public final class DialogPrivacyNotAgreeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  /**
   * The only plain TextView held; the two action views are BLTextView.
   */
  @NonNull
  public final TextView tvPrivacyTitle;

  private DialogPrivacyNotAgreeBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvNegative, @NonNull BLTextView tvPositive,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyNotAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyNotAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so that it only supplies layout params. Attaching is done
    // below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy_not_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyNotAgreeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    // Lookups follow field order, so when several views are absent, the earliest of tvNegative,
    // tvPositive and tvPrivacyTitle is the one named.
    missingId: {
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

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout, or it throws ClassCastException.
      return new DialogPrivacyNotAgreeBinding((BLLinearLayout) rootView, tvNegative, tvPositive,
          tvPrivacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
