/*
 * Binds the dialog_phone_cdk_success layout, a ConstraintLayout root with seven required children,
 * to typed fields. Callers either inflate, which builds the tree and forwards its root to bind, or
 * call bind on a tree they already hold. bind checks every child before constructing, so a
 * returned binding has all fields non-null. The first absent child becomes a NullPointerException
 * carrying that view's resource name.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Instances are immutable holders of view references; the constructor stores the views as given,
 * and they stay part of the inflated tree.
 */
public final class DialogPhoneCdkSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVipLevelBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvStatusTitle;

  private DialogPhoneCdkSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVipLevelBg, @NonNull ImageView ivClose, @NonNull ImageView ivVipLevel,
      @NonNull BLLinearLayout llContent, @NonNull BLTextView tvPositive,
      @NonNull TextView tvStatusContent, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.flVipLevelBg = flVipLevelBg;
    this.ivClose = ivClose;
    this.ivVipLevel = ivVipLevel;
    this.llContent = llContent;
    this.tvPositive = tvPositive;
    this.tvStatusContent = tvStatusContent;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and attachToParent false, so the root is returned
   * unattached.
   */
  @NonNull
  public static DialogPhoneCdkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCdkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; the inflater
    // itself never attaches it.
    View root = inflater.inflate(R.layout.dialog_phone_cdk_success, parent, false);
    // Manual attach; calling with true and a null parent fails on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCdkSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups follow field order, seven in all. With flVipLevelBg, ivClose and ivVipLevel present
    // but llContent absent, the break leaves id at R.id.llContent and the later lookups never run.
    missingId: {
      id = R.id.flVipLevelBg;
      FrameLayout flVipLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (flVipLevelBg == null) {
        break missingId;
      }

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

      id = R.id.tvStatusContent;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Only reachable after every lookup has succeeded; the root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogPhoneCdkSuccessBinding((ConstraintLayout) rootView, flVipLevelBg, ivClose,
          ivVipLevel, llContent, tvPositive, tvStatusContent, tvStatusTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
