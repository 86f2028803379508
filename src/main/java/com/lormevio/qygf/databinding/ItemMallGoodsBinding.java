/*
 * Binds the nine child views of the item_mall_goods layout, whose root is a BLLinearLayout, to
 * public final fields: three image views and six text views. Callers get an instance from inflate,
 * which creates the tree from the layout and passes it on, or from bind on an existing view. In
 * both cases every field is set once in the private constructor and never changes.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemMallGoodsBinding implements ViewBinding {
    /**
     * Kept private and typed as the layout's root class; it is exposed only through getRoot.
     */
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final RoundedImageView ivGoodsImg;

    @NonNull
    public final ImageView ivPreSale;

    @NonNull
    public final ImageView ivSoldOut;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final BLTextView tvSaleTime;

    @NonNull
    public final TextView tvSoldCount;

    @NonNull
    public final TextView tvTag;

    /**
     * Only bind calls this constructor, after confirming that each argument was found, so none of
     * the fields is null.
     */
    private ItemMallGoodsBinding(@NonNull BLLinearLayout rootView, @NonNull RoundedImageView ivGoodsImg,
                                 @NonNull ImageView ivPreSale, @NonNull ImageView ivSoldOut,
                                 @NonNull TextView tvGoodsName, @NonNull TextView tvOriginPrice,
                                 @NonNull TextView tvPrice, @NonNull BLTextView tvSaleTime,
                                 @NonNull TextView tvSoldCount, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivGoodsImg = ivGoodsImg;
        this.ivPreSale = ivPreSale;
        this.ivSoldOut = ivSoldOut;
        this.tvGoodsName = tvGoodsName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvSaleTime = tvSaleTime;
        this.tvSoldCount = tvSoldCount;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false means the inflater uses parent only to build
        // layout params. Attaching is left to the explicit addView, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mall_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id pointing at the
        // first missing view. The lookups run in a fixed order from ivGoodsImg to tvTag, so a
        // layout missing both tvPrice and tvTag reports only tvPrice.
        missingId: {
            id = R.id.ivGoodsImg;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view with that ID exists.
            RoundedImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsImg == null) {
                break missingId;
            }

            id = R.id.ivPreSale;
            ImageView ivPreSale = ViewBindings.findChildViewById(rootView, id);
            if (ivPreSale == null) {
                break missingId;
            }

            id = R.id.ivSoldOut;
            ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (ivSoldOut == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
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

            id = R.id.tvSaleTime;
            BLTextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleTime == null) {
                break missingId;
            }

            id = R.id.tvSoldCount;
            TextView tvSoldCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldCount == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a BLLinearLayout.
            return new ItemMallGoodsBinding((BLLinearLayout) rootView, ivGoodsImg, ivPreSale, ivSoldOut, tvGoodsName,
                    tvOriginPrice, tvPrice, tvSaleTime, tvSoldCount, tvTag);
        }
        // Reached only after a break; getResourceName turns the integer ID into its full resource
        // name, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
