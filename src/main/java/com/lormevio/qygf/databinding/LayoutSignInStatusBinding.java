package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code layout_sign_in_status.xml} (SignInStatusView's content).
 */
public final class LayoutSignInStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final View maskBg;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvStatusTxt;

  @NonNull
  public final TextView tvTime;

  private LayoutSignInStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayout llStatus, @NonNull View maskBg,
      @NonNull TextView tvDayName, @NonNull TextView tvStatusTxt, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.llStatus = llStatus;
    this.maskBg = maskBg;
    this.tvDayName = tvDayName;
    this.tvStatusTxt = tvStatusTxt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_in_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.maskBg;
      View maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvStatusTxt;
      TextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutSignInStatusBinding((ConstraintLayout) rootView, ivStatusIcon, llStatus,
          maskBg, tvDayName, tvStatusTxt, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
