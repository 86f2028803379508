/*
 * Binds the dialog_logoff_confirm layout: a BLLinearLayout root with two BLTextViews, tvNegative
 * and tvPositive. inflate builds the views and bind resolves both ids before constructing the
 * binding, so callers get either both views or a NullPointerException naming the first one
 * missing.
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

public final class DialogLogoffConfirmBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private DialogLogoffConfirmBinding(@NonNull BLLinearLayout rootView,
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
  public static DialogLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the root is added once below. That addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logoff_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoffConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // tvNegative is checked first. If both are missing, only tvNegative appears in the message.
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

      // The cast requires a BLLinearLayout root; any other type throws ClassCastException.
      return new DialogLogoffConfirmBinding((BLLinearLayout) rootView, tvNegative, tvPositive);
    }
    // id holds the failed lookup's id, resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
