/*
 * Binds the activity_setting_modify_pwd_verify layout to one code entry field, an error tip, a
 * get-code text, a next button and two tip texts. inflate creates the tree and hands it to bind,
 * which fetches the six views by id and fails with a NullPointerException naming the first one
 * absent. The returned object then only exposes those final references and the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivitySettingModifyPwdVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ActivitySettingModifyPwdVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etCode, @NonNull TextView tvErrorTip, @NonNull TextView tvGetCode,
      @NonNull BLTextView tvNext, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvErrorTip = tvErrorTip;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingModifyPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingModifyPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater can still build the root's layout params from it, while
    // attachment is deferred to addView below.
    View root = inflater.inflate(R.layout.activity_setting_modify_pwd_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingModifyPwdVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in declaration order; the first null exits the block with id still holding that
    // view's id.
    missingId: {
      id = R.id.etCode;
      // findChildViewById has a generic return type, so if this id belonged to a view that is not
      // a BLEditText, the assignment throws ClassCastException rather than breaking out.
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, which is what lets every field carry
      // @NonNull.
      return new ActivitySettingModifyPwdVerifyBinding((ConstraintLayout) rootView, etCode,
          tvErrorTip, tvGetCode, tvNext, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
