/*
 * Gives typed access to the views of the activity_phone_order_pay layout, with a LinearLayout
 * root. Callers either inflate a new tree or pass an existing root to bind, and both paths end in
 * bind. bind resolves twelve required child views in a fixed order and only then builds the
 * holder. Every field is final and set once, so a binding either holds all of its views or is
 * never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clGoodsInfo;

  @NonNull
  public final ConstraintLayout clPayAli;

  @NonNull
  public final BLConstraintLayout clPayWechat;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final RoundedImageView ivGoodsImg;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOptionMsg;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPhoneOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clGoodsInfo, @NonNull ConstraintLayout clPayAli,
      @NonNull BLConstraintLayout clPayWechat, @NonNull ImageView ivAli,
      @NonNull RoundedImageView ivGoodsImg, @NonNull ImageView ivWechat,
      @NonNull TextView tvAgreement, @NonNull TextView tvCountDown, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOptionMsg, @NonNull BLTextView tvPay,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.clGoodsInfo = clGoodsInfo;
    this.clPayAli = clPayAli;
    this.clPayWechat = clPayWechat;
    this.ivAli = ivAli;
    this.ivGoodsImg = ivGoodsImg;
    this.ivWechat = ivWechat;
    this.tvAgreement = tvAgreement;
    this.tvCountDown = tvCountDown;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOptionMsg = tvGoodsOptionMsg;
    this.tvPay = tvPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied against any container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens afterwards, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_phone_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneOrderPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // Lookups run in field order and the first miss ends the search. For example, if both ivAli
      // and tvPay are absent, the message names ivAli, because the break at its check skips every
      // later lookup.
      id = R.id.clGoodsInfo;
      BLConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      id = R.id.clPayAli;
      ConstraintLayout clPayAli = ViewBindings.findChildViewById(rootView, id);
      if (clPayAli == null) {
        break missingId;
      }

      id = R.id.clPayWechat;
      BLConstraintLayout clPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (clPayWechat == null) {
        break missingId;
      }

      id = R.id.ivAli;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      RoundedImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsOptionMsg;
      TextView tvGoodsOptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOptionMsg == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPhoneOrderPayBinding((LinearLayout) rootView, clGoodsInfo, clPayAli,
          clPayWechat, ivAli, ivGoodsImg, ivWechat, tvAgreement, tvCountDown, tvGoodsName,
          tvGoodsOptionMsg, tvPay, tvTotalPrice);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
