/*
 * Binds the four child views of the activity_setting_logoff_confirm layout: an ImageView, a nested
 * LinearLayout, a TextView and a BLTextView. inflate builds the tree and passes it to bind, which
 * finds each child by id under the root, casts the root to LinearLayout and builds an instance
 * with final fields. A missing child makes bind throw a NullPointerException naming its id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivitySettingLogoffConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoffAgreement;

  /**
   * A LinearLayout inside the root LinearLayout; it is found by id like the other children, not
   * taken from the root.
   */
  @NonNull
  public final LinearLayout llLogoffAgreement;

  @NonNull
  public final TextView tvLogoffAgreement;

  @NonNull
  public final BLTextView tvNext;

  /**
   * Only bind calls this, after all children were found, so the fields are never null.
   */
  private ActivitySettingLogoffConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogoffAgreement, @NonNull LinearLayout llLogoffAgreement,
      @NonNull TextView tvLogoffAgreement, @NonNull BLTextView tvNext) {
    this.rootView = rootView;
    this.ivLogoffAgreement = ivLogoffAgreement;
    this.llLogoffAgreement = llLogoffAgreement;
    this.tvLogoffAgreement = tvLogoffAgreement;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Attaching after inflation keeps the
   * returned view equal to the layout root, which bind expects.
   */
  @NonNull
  public static ActivitySettingLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_logoff_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLogoffConfirmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order. If ivLogoffAgreement and tvNext are both absent, only
    // ivLogoffAgreement is reported, since the first failure jumps straight to the throw.
    missingId: {
      id = R.id.ivLogoffAgreement;
      ImageView ivLogoffAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoffAgreement == null) {
        break missingId;
      }

      id = R.id.llLogoffAgreement;
      LinearLayout llLogoffAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llLogoffAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogoffAgreement;
      TextView tvLogoffAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffAgreement == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class throws ClassCastException.
      return new ActivitySettingLogoffConfirmBinding((LinearLayout) rootView, ivLogoffAgreement,
          llLogoffAgreement, tvLogoffAgreement, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
