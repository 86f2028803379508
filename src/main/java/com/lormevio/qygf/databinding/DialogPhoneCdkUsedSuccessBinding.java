/*
 * Binds the dialog_phone_cdk_used_success layout to typed fields: a ConstraintLayout root and five
 * required children. The inflate overloads build the tree and delegate to bind. bind resolves each
 * child by id and stops at the first missing one with a NullPointerException; otherwise it hands
 * all of them to the private constructor.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogPhoneCdkUsedSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvStatusTitle;

  private DialogPhoneCdkUsedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivVipLevel, @NonNull BLLinearLayout llContent,
      @NonNull BLTextView tvPositive, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVipLevel = ivVipLevel;
    this.llContent = llContent;
    this.tvPositive = tvPositive;
    this.tvStatusTitle = tvStatusTitle;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout because bind casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCdkUsedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached even when attachToParent is true, then adds the root itself; parent may be
   * null only when attachToParent is false.
   */
  @NonNull
  public static DialogPhoneCdkUsedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_cdk_used_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCdkUsedSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Looks up ivClose, ivVipLevel, llContent, tvPositive and tvStatusTitle in that order. If, for
    // example, only tvStatusTitle is missing, four lookups succeed, id ends as R.id.tvStatusTitle,
    // and control skips to the throw.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.llContent;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // All five children exist here; a root of any type other than ConstraintLayout makes this
      // cast throw ClassCastException.
      return new DialogPhoneCdkUsedSuccessBinding((ConstraintLayout) rootView, ivClose, ivVipLevel,
          llContent, tvPositive, tvStatusTitle);
    }
    // The message uses the resource name rather than the raw integer id, so the absent view is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
