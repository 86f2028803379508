/*
 * Binds the views of the activity_phone_order_confirm layout, rooted at a ConstraintLayout, to
 * typed fields. The inflate variants inflate that layout and delegate to bind, which resolves
 * fourteen required children in a fixed order. bind then either builds the binding through the
 * private constructor or throws, naming the first missing id. Because bind is the only route to an
 * instance, every public field is non-null in any binding callers receive.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPhoneOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as BLLinearLayout from the com.noober.background library, so the layout must declare
   * that view class for this id. A plain LinearLayout would pass the null check in bind but fail
   * the assignment with ClassCastException.
   */
  @NonNull
  public final BLLinearLayout llComposition;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCompositionTip;

  /**
   * Like llComposition, this must be the library's BLTextView in the layout, not a plain TextView,
   * for bind to succeed.
   */
  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * bind passes the fourteen views in the same order as its lookups. Adding or removing a view
   * means changing the field, this parameter list and the call in bind together.
   */
  private ActivityPhoneOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull BLLinearLayout llComposition, @NonNull TextView tvAdd,
      @NonNull TextView tvCompositionTip, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvMerge, @NonNull TextView tvRenew,
      @NonNull TextView tvRmb, @NonNull TextView tvSplit, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llComposition = llComposition;
    this.tvAdd = tvAdd;
    this.tvCompositionTip = tvCompositionTip;
    this.tvConfirm = tvConfirm;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvMerge = tvMerge;
    this.tvRenew = tvRenew;
    this.tvRmb = tvRmb;
    this.tvSplit = tvSplit;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, so
    // passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_phone_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneOrderConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the failing view. For
    // example, if ivLogo, llComposition and tvAdd are found but tvCompositionTip is not, the
    // exception names tvCompositionTip and tvConfirm through tvTotalPrice are never searched.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llComposition;
      BLLinearLayout llComposition = ViewBindings.findChildViewById(rootView, id);
      if (llComposition == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCompositionTip;
      TextView tvCompositionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionTip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvMerge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the root
      // passed to bind to be a ConstraintLayout, or ClassCastException is thrown here.
      return new ActivityPhoneOrderConfirmBinding((ConstraintLayout) rootView, ivLogo,
          llComposition, tvAdd, tvCompositionTip, tvConfirm, tvGoodsDesc, tvGoodsName, tvGoodsNum,
          tvGoodsPrice, tvMerge, tvRenew, tvRmb, tvSplit, tvTotalPrice);
    }
    // The resource name is the package:type/entry form of the id left by the last lookup. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
