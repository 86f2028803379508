/*
 * Binds the dialog_common_agree_statement layout, a BLLinearLayout root holding one TextView and
 * two BLTextViews. The inflate overloads create the views and pass the root to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only after all three are
 * found, so every public field of an instance refers to a real view.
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

public final class DialogCommonAgreeStatementBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as the layout's root type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  private DialogCommonAgreeStatementBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull BLTextView tvNegative,
      @NonNull BLTextView tvPositive) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAgreeStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAgreeStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the root is attached at most once. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_common_agree_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAgreeStatementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Requires a BLLinearLayout root; a root of another type throws ClassCastException.
      return new DialogCommonAgreeStatementBinding((BLLinearLayout) rootView, tvContent,
          tvNegative, tvPositive);
    }
    // getResourceName turns the numeric id back into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
