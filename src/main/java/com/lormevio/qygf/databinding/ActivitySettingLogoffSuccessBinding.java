/*
 * Binds the two child views of the activity_setting_logoff_success layout: a TextView and a
 * BLTextView under a LinearLayout root. inflate builds the tree and passes it to bind, which finds
 * both by id, casts the root and constructs the instance. A missing child makes bind throw a
 * NullPointerException with its resource name.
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
import com.sjyaz.qygf.R;

public final class ActivitySettingLogoffSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBackHome;

  /**
   * Typed as BLTextView, so the layout must use that class for this id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvCancel;

  private ActivitySettingLogoffSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBackHome, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.tvBackHome = tvBackHome;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLogoffSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflating with attach false makes the
   * returned view the layout root.
   */
  @NonNull
  public static ActivitySettingLogoffSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_logoff_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLogoffSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If tvBackHome is missing, id equals R.id.tvBackHome at the break and tvCancel is never
    // looked up.
    missingId: {
      id = R.id.tvBackHome;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivitySettingLogoffSuccessBinding((LinearLayout) rootView, tvBackHome, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
