/*
 * Gives typed, direct access to the views of the activity_phone_order_detail layout, so screen
 * code can reach them without repeated lookups. Callers create it in one of two ways: either
 * inflate overload inflates the layout and hands the root to bind, or a caller passes an already
 * inflated root to bind directly. bind resolves each required child by id, stops at the first one
 * that is absent and throws, and otherwise passes them all to the private constructor, which only
 * stores them. The root is a StateLayout and also fills the state field, so getRoot() and state
 * return the same object.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneOrderDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, private so it is read only through getRoot(), and the same instance
   * that the public state field holds.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomUnPay;

  @NonNull
  public final ConstraintLayout clPayModel;

  @NonNull
  public final ConstraintLayout clPayTime;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clUnPay;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUnPay;

  @NonNull
  public final BLLinearLayout llCdkRoot;

  @NonNull
  public final RecyclerView rvCdk;

  /**
   * Not a separate child: bind assigns the root view itself here, so any call on state acts on the
   * view returned by getRoot().
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvAgain;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Declared and looked up as an ImageView, so code using it gets image methods, not text ones; a
   * view of an incompatible type under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCreateTimeKey;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceRmbChar;

  @NonNull
  public final TextView tvOrderNumKey;

  @NonNull
  public final TextView tvOrderNumValue;

  @NonNull
  public final TextView tvOrderStatusTxt;

  @NonNull
  public final BLTextView tvPayCountDown;

  @NonNull
  public final TextView tvPayModelKey;

  @NonNull
  public final TextView tvPayModelValue;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTimeKey;

  @NonNull
  public final TextView tvPayTimeValue;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusUnPay;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only stores the references; bind is its only caller and passes them after every null check, so
   * no field ends up null. The argument order must match the call in bind, since many neighbouring
   * parameters share the type TextView and a swap would still compile.
   */
  private ActivityPhoneOrderDetailBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clBottomUnPay, @NonNull ConstraintLayout clPayModel,
      @NonNull ConstraintLayout clPayTime, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clUnPay, @NonNull RoundedImageView ivLogo,
      @NonNull ImageView ivStatus, @NonNull ImageView ivUnPay, @NonNull BLLinearLayout llCdkRoot,
      @NonNull RecyclerView rvCdk, @NonNull StateLayout state, @NonNull BLTextView tvAgain,
      @NonNull BLTextView tvCancel, @NonNull ImageView tvCopy, @NonNull TextView tvCountDown,
      @NonNull TextView tvCreateTimeKey, @NonNull TextView tvCreateTimeValue,
      @NonNull TextView tvGoodsDetail, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPriceRmbChar,
      @NonNull TextView tvOrderNumKey, @NonNull TextView tvOrderNumValue,
      @NonNull TextView tvOrderStatusTxt, @NonNull BLTextView tvPayCountDown,
      @NonNull TextView tvPayModelKey, @NonNull TextView tvPayModelValue,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayTimeKey,
      @NonNull TextView tvPayTimeValue, @NonNull TextView tvPayTip, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusUnPay, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.clBottomUnPay = clBottomUnPay;
    this.clPayModel = clPayModel;
    this.clPayTime = clPayTime;
    this.clStatus = clStatus;
    this.clUnPay = clUnPay;
    this.ivLogo = ivLogo;
    this.ivStatus = ivStatus;
    this.ivUnPay = ivUnPay;
    this.llCdkRoot = llCdkRoot;
    this.rvCdk = rvCdk;
    this.state = state;
    this.tvAgain = tvAgain;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvCountDown = tvCountDown;
    this.tvCreateTimeKey = tvCreateTimeKey;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceRmbChar = tvGoodsPriceRmbChar;
    this.tvOrderNumKey = tvOrderNumKey;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvOrderStatusTxt = tvOrderStatusTxt;
    this.tvPayCountDown = tvPayCountDown;
    this.tvPayModelKey = tvPayModelKey;
    this.tvPayModelValue = tvPayModelValue;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTimeKey = tvPayTimeKey;
    this.tvPayTimeValue = tvPayTimeValue;
    this.tvPayTip = tvPayTip;
    this.tvStatus = tvStatus;
    this.tvStatusUnPay = tvStatusUnPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the StateLayout root, the same object held in state.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no container
   * from which to build layout params for the root.
   */
  @NonNull
  public static ActivityPhoneOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityPhoneOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; parent is still passed so the inflater can build layout params that match it.
    View root = inflater.inflate(R.layout.activity_phone_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be the layout's StateLayout root, because both casts below throw
   * ClassCastException otherwise. Checks the children in the order listed and returns a binding
   * only when every one is present.
   */
  @NonNull
  public static ActivityPhoneOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set right before each lookup, so after a break it still holds the failing id. For
    // example, if tvCancel is missing, the checks stop there and the message names tvCancel, even
    // when views checked later are missing too.
    missingId: {
      id = R.id.clBottomUnPay;
      ConstraintLayout clBottomUnPay = ViewBindings.findChildViewById(rootView, id);
      if (clBottomUnPay == null) {
        break missingId;
      }

      id = R.id.clPayModel;
      ConstraintLayout clPayModel = ViewBindings.findChildViewById(rootView, id);
      if (clPayModel == null) {
        break missingId;
      }

      id = R.id.clPayTime;
      ConstraintLayout clPayTime = ViewBindings.findChildViewById(rootView, id);
      if (clPayTime == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clUnPay;
      ConstraintLayout clUnPay = ViewBindings.findChildViewById(rootView, id);
      if (clUnPay == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivUnPay;
      ImageView ivUnPay = ViewBindings.findChildViewById(rootView, id);
      if (ivUnPay == null) {
        break missingId;
      }

      id = R.id.llCdkRoot;
      BLLinearLayout llCdkRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCdkRoot == null) {
        break missingId;
      }

      id = R.id.rvCdk;
      RecyclerView rvCdk = ViewBindings.findChildViewById(rootView, id);
      if (rvCdk == null) {
        break missingId;
      }

      // No lookup or null check for state: the root itself is used, so this step can never break
      // out of the block.
      StateLayout state = (StateLayout) rootView;

      id = R.id.tvAgain;
      BLTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeKey;
      TextView tvCreateTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeKey == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeValue;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetail;
      TextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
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

      id = R.id.tvGoodsPriceRmbChar;
      TextView tvGoodsPriceRmbChar = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceRmbChar == null) {
        break missingId;
      }

      id = R.id.tvOrderNumKey;
      TextView tvOrderNumKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumKey == null) {
        break missingId;
      }

      id = R.id.tvOrderNumValue;
      TextView tvOrderNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumValue == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusTxt;
      TextView tvOrderStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTxt == null) {
        break missingId;
      }

      id = R.id.tvPayCountDown;
      BLTextView tvPayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCountDown == null) {
        break missingId;
      }

      id = R.id.tvPayModelKey;
      TextView tvPayModelKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModelKey == null) {
        break missingId;
      }

      id = R.id.tvPayModelValue;
      TextView tvPayModelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModelValue == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPayTimeKey;
      TextView tvPayTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeKey == null) {
        break missingId;
      }

      id = R.id.tvPayTimeValue;
      TextView tvPayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeValue == null) {
        break missingId;
      }

      id = R.id.tvPayTip;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusUnPay;
      TextView tvStatusUnPay = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUnPay == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when no lookup came back null; rootView is cast again and passed first, while
      // state carries the same object.
      return new ActivityPhoneOrderDetailBinding((StateLayout) rootView, clBottomUnPay, clPayModel,
          clPayTime, clStatus, clUnPay, ivLogo, ivStatus, ivUnPay, llCdkRoot, rvCdk, state, tvAgain,
          tvCancel, tvCopy, tvCountDown, tvCreateTimeKey, tvCreateTimeValue, tvGoodsDetail,
          tvGoodsName, tvGoodsNum, tvGoodsPrice, tvGoodsPriceRmbChar, tvOrderNumKey, tvOrderNumValue,
          tvOrderStatusTxt, tvPayCountDown, tvPayModelKey, tvPayModelValue, tvPayPrice,
          tvPayTimeKey, tvPayTimeValue, tvPayTip, tvStatus, tvStatusUnPay, tvTotalPrice);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
