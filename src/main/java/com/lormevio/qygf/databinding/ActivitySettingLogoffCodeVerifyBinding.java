/*
 * Keeps typed references to the five child views of activity_setting_logoff_code_verify. Its
 * fields, types and lookup order are the same as those of the code-verify binding in this package;
 * only the layout it inflates differs, so each layout must declare all five ids. inflate creates
 * the tree and passes it to bind, which finds each child, casts the root to LinearLayout and
 * builds the instance, or throws a NullPointerException naming the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.SplitEditTextView;
import com.sjyaz.qygf.R;

public final class ActivitySettingLogoffCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeStatue;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Typed as BLTextView, so the layout must use that class for this id.
   */
  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvSendTip;

  /**
   * The lookup result is assigned to SplitEditTextView, so a different class under this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SplitEditTextView verifyCode;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ActivitySettingLogoffCodeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCodeStatue, @NonNull TextView tvCountDown, @NonNull BLTextView tvNext,
      @NonNull TextView tvSendTip, @NonNull SplitEditTextView verifyCode) {
    this.rootView = rootView;
    this.tvCodeStatue = tvCodeStatue;
    this.tvCountDown = tvCountDown;
    this.tvNext = tvNext;
    this.tvSendTip = tvSendTip;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLogoffCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater is told not to attach so that it returns the layout root rather than parent.
   */
  @NonNull
  public static ActivitySettingLogoffCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_logoff_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLogoffCodeVerifyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Example: if tvSendTip is missing while the three ids before it resolve, id equals
    // R.id.tvSendTip at the break, verifyCode is never looked up, and the message names tvSendTip.
    missingId: {
      id = R.id.tvCodeStatue;
      TextView tvCodeStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeStatue == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivitySettingLogoffCodeVerifyBinding((LinearLayout) rootView, tvCodeStatue,
          tvCountDown, tvNext, tvSendTip, verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
