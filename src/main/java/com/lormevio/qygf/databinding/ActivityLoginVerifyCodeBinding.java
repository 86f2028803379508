/*
 * Holds typed references to four views of the activity_login_verify_code layout: a back ImageView,
 * two TextViews and a SplitEditTextView. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the ids in order and returns a holder, or throws naming the first id it
 * could not find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lormevio.qygf.widgets.SplitEditTextView;
import com.sjyaz.qygf.R;

public final class ActivityLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCodeStatue;

  @NonNull
  public final TextView tvSendTip;

  /**
   * SplitEditTextView is this program's own widget. The view at R.id.verifyCode must be of that
   * class, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final SplitEditTextView verifyCode;

  private ActivityLoginVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvCodeStatue, @NonNull TextView tvSendTip,
      @NonNull SplitEditTextView verifyCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCodeStatue = tvCodeStatue;
    this.tvSendTip = tvSendTip;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. If attachToParent is true, the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every search lets the code after this labeled block report exactly which
    // view was absent. Lookups go ivBack, tvCodeStatue, tvSendTip, verifyCode, and the earliest
    // missing one is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCodeStatue;
      TextView tvCodeStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeStatue == null) {
        break missingId;
      }

      id = R.id.tvSendTip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      SplitEditTextView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root type throws.
      return new ActivityLoginVerifyCodeBinding((LinearLayout) rootView, ivBack, tvCodeStatue,
          tvSendTip, verifyCode);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
