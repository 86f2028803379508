/*
 * Binds the fragment_tools_mall_goods_option_dialog layout, whose root is a BLLinearLayout, to
 * typed fields for its eight child views. Those views include a RoundedImageView, a NumModifyView
 * and a RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in the order written and builds the binding only when every lookup
 * returned a view; otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.NumModifyView;
import com.sjyaz.qygf.R;

public final class FragmentToolsMallGoodsOptionDialogBinding implements ViewBinding {
  /**
   * Typed as BLLinearLayout, so getRoot returns that class and callers can use its methods without
   * a cast.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivGoodsOptionImg;

  @NonNull
  public final NumModifyView numView;

  @NonNull
  public final RecyclerView rvGoodsOption;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldCount;

  /**
   * Instances come only from bind, so every field here holds a view that was found.
   */
  private FragmentToolsMallGoodsOptionDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivGoodsOptionImg,
      @NonNull NumModifyView numView, @NonNull RecyclerView rvGoodsOption, @NonNull BLTextView tvBuy,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoodsOptionImg = ivGoodsOptionImg;
    this.numView = numView;
    this.rvGoodsOption = rvGoodsOption;
    this.tvBuy = tvBuy;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsMallGoodsOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsMallGoodsOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with a parent it still gets
    // that parent's layout parameters.
    View root = inflater.inflate(R.layout.fragment_tools_mall_goods_option_dialog, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsMallGoodsOptionDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup runs, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoodsOptionImg;
      RoundedImageView ivGoodsOptionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsOptionImg == null) {
        break missingId;
      }

      id = R.id.numView;
      // The generic result is cast to NumModifyView at assignment, so a view of another class
      // under this id fails with ClassCastException rather than returning null.
      NumModifyView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.rvGoodsOption;
      RecyclerView rvGoodsOption = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsOption == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires a BLLinearLayout.
      return new FragmentToolsMallGoodsOptionDialogBinding((BLLinearLayout) rootView, ivClose,
          ivGoodsOptionImg, numView, rvGoodsOption, tvBuy, tvOriginPrice, tvPrice, tvSoldCount);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
