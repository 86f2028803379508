/*
 * Gives an order-list row eleven named child references plus its BLConstraintLayout root. inflate
 * builds the tree from item_phone_order_list, and bind walks eleven lookups in field order, each
 * guarded by a null check. A binding exists only when every child was found. Callers then read or
 * change the views through the public final fields, which cannot themselves be reassigned.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneOrderListBinding implements ViewBinding {

    public final ImageView ivLogo;

    public final LinearLayout llGoodsContent;
    public final LinearLayout llOrderBtnRoot;
    public final BLTextView tvCancel;
    public final TextView tvGoodsContent;
    public final TextView tvGoodsDetail;
    public final TextView tvGoodsName;
    public final TextView tvGoodsNum;
    public final TextView tvGoodsPrice;
    public final TextView tvOrderStatusTxt;
    public final BLTextView tvPay;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to
     * BLConstraintLayout so callers need no cast.
     */
    private final BLConstraintLayout rootView;

    private ItemPhoneOrderListBinding(BLConstraintLayout rootView, ImageView ivLogo, LinearLayout llGoodsContent, LinearLayout llOrderBtnRoot, BLTextView tvCancel, TextView tvGoodsContent, TextView tvGoodsDetail, TextView tvGoodsName, TextView tvGoodsNum, TextView tvGoodsPrice, TextView tvOrderStatusTxt, BLTextView tvPay) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llGoodsContent = llGoodsContent;
        this.llOrderBtnRoot = llOrderBtnRoot;
        this.tvCancel = tvCancel;
        this.tvGoodsContent = tvGoodsContent;
        this.tvGoodsDetail = tvGoodsDetail;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsNum = tvGoodsNum;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvOrderStatusTxt = tvOrderStatusTxt;
        this.tvPay = tvPay;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The nesting is eleven levels deep. The constructor arguments must stay in the same order as
     * the constructor's parameters, since several share the TextView type and a swap would still
     * compile.
     */
    public static ItemPhoneOrderListBinding bind(View view) {
        // id starts at ivLogo and advances one step before every lookup. For example, if the first
        // seven children resolve and tvGoodsNum is absent, id ends at tvGoodsNum, and tvGoodsPrice
        // through tvPay are never searched.
        int id = R.id.ivLogo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
        if (ivLogo != null) {
            id = R.id.llGoodsContent;
            LinearLayout llGoodsContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llGoodsContent);
            if (llGoodsContent != null) {
                id = R.id.llOrderBtnRoot;
                LinearLayout llOrderBtnRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOrderBtnRoot);
                if (llOrderBtnRoot != null) {
                    id = R.id.tvCancel;
                    // The cast assumes the layout declares tvCancel as a BLTextView. A view of
                    // another type with this id would throw ClassCastException here, not the
                    // missing-view exception.
                    BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (tvCancel != null) {
                        id = R.id.tvGoodsContent;
                        TextView tvGoodsContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoodsContent);
                        if (tvGoodsContent != null) {
                            id = R.id.tvGoodsDetail;
                            TextView tvGoodsDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoodsDetail);
                            if (tvGoodsDetail != null) {
                                id = R.id.tvGoodsName;
                                TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoodsName);
                                if (tvGoodsName != null) {
                                    id = R.id.tvGoodsNum;
                                    TextView tvGoodsNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoodsNum);
                                    if (tvGoodsNum != null) {
                                        id = R.id.tvGoodsPrice;
                                        TextView tvGoodsPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoodsPrice);
                                        if (tvGoodsPrice != null) {
                                            id = R.id.tvOrderStatusTxt;
                                            TextView tvOrderStatusTxt = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderStatusTxt);
                                            if (tvOrderStatusTxt != null) {
                                                id = R.id.tvPay;
                                                BLTextView tvPay = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvPay);
                                                if (tvPay != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views. The root itself must be a
                                                    // BLConstraintLayout for the cast to succeed.
                                                    return new ItemPhoneOrderListBinding((BLConstraintLayout) view, ivLogo, llGoodsContent, llOrderBtnRoot, tvCancel, tvGoodsContent, tvGoodsDetail, tvGoodsName, tvGoodsNum, tvGoodsPrice, tvOrderStatusTxt, tvPay);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package-qualified name of the id, so the message identifies
        // the missing child in readable form rather than as a number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same as the three-argument form with no parent, which leaves the row detached.
     */
    public static ItemPhoneOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhoneOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call, so the returned view is the row root that
        // bind needs. The later addView attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_phone_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
