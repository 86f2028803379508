/*
 * Binds the privacy dialog layout. inflate builds dialog_privacy, and bind fetches tvNegative,
 * tvPositive, tvPrivacyContent and tvPrivacyTitle by id, throwing on the first absent one. Callers
 * use these fields and show getRoot().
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Both action views are BLTextView, while the title and content are plain TextView. The field
   * types must match the layout's view classes, or the lookups fail with ClassCastException.
   */
  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  private DialogPrivacyBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView tvNegative,
      @NonNull BLTextView tvPositive, @NonNull TextView tvPrivacyContent,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so that it only supplies layout params. Attaching is done
    // below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    // Lookups follow field order, so with tvPositive and tvPrivacyTitle both absent, the message
    // names tvPositive.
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

      id = R.id.tvPrivacyContent;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout, or it throws ClassCastException.
      return new DialogPrivacyBinding((BLLinearLayout) rootView, tvNegative, tvPositive,
          tvPrivacyContent, tvPrivacyTitle);
    }
    // Only reached through a break, and names the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
