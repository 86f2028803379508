/*
 * Binds the views of the dialog_phone_authorize_time_modify layout to typed fields. Each inflate
 * overload builds the view tree and hands its root to bind. bind finds five required children by
 * id and passes them, with the root, to the private constructor. A missing child stops
 * construction with a NullPointerException naming its id, so a returned instance never holds a
 * null view.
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
import com.lormevio.qygf.widgets.NumModifyInputView;
import com.sjyaz.qygf.R;

public final class DialogPhoneAuthorizeTimeModifyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final NumModifyInputView numModifyInputView;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvTip;

  private DialogPhoneAuthorizeTimeModifyBinding(@NonNull BLLinearLayout rootView,
      @NonNull NumModifyInputView numModifyInputView, @NonNull BLTextView tvNegative,
      @NonNull BLTextView tvPositive, @NonNull TextView tvPrivacyTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.numModifyInputView = numModifyInputView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvTip = tvTip;
  }

  /**
   * The return type is narrowed to BLLinearLayout, which bind guarantees by casting the view it
   * was given.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneAuthorizeTimeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneAuthorizeTimeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here; parent only supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_phone_authorize_time_modify, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneAuthorizeTimeModifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set. For example, if
    // numModifyInputView and tvNegative resolve but tvPositive does not, id is R.id.tvPositive and
    // the message below names it.
    missingId: {
      id = R.id.numModifyInputView;
      NumModifyInputView numModifyInputView = ViewBindings.findChildViewById(rootView, id);
      if (numModifyInputView == null) {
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

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException unless the
      // root is a BLLinearLayout.
      return new DialogPhoneAuthorizeTimeModifyBinding((BLLinearLayout) rootView, numModifyInputView,
          tvNegative, tvPositive, tvPrivacyTitle, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
