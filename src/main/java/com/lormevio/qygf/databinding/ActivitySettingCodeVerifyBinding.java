/*
 * Keeps typed references to the five child views of activity_setting_code_verify, among them a
 * SplitEditTextView from this app's widgets package and a BLTextView. inflate creates the tree
 * from the layout and passes it to bind. bind finds the children by id under the root, casts the
 * root to LinearLayout and constructs the binding. If a child is missing, it throws a
 * NullPointerException naming the first id it could not find. Every field is final, so the object
 * describes one inflated tree for its whole life.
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

public final class ActivitySettingCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeStatue;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvSendTip;

  /**
   * The lookup result is assigned to SplitEditTextView, so the layout must use that class for this
   * id; a different view type makes bind throw ClassCastException.
   */
  @NonNull
  public final SplitEditTextView verifyCode;

  /**
   * Private, so instances exist only through bind, which has already rejected null children.
   */
  private ActivitySettingCodeVerifyBinding(@NonNull LinearLayout rootView,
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

  /**
   * Equivalent to inflate(inflater, null, false). The caller gets an unattached tree.
   */
  @NonNull
  public static ActivitySettingCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent produce layout params for the root
    // while still returning the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_setting_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCodeVerifyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Example: if tvCountDown is missing, id equals R.id.tvCountDown at the break, and tvNext and
    // the later ids are never looked up. The thrown message ends with that id's resource name.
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
      return new ActivitySettingCodeVerifyBinding((LinearLayout) rootView, tvCodeStatue, tvCountDown,
          tvNext, tvSendTip, verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
