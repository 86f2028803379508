package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

/**
 * Binding for item_phone_goods. It has a ConstraintLayout root with clItem, tvName, tvDesc,
 * tvPrice, tvStock and tvAveragePrice, all required.
 */
public final class ItemPhoneGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvAveragePrice;

    private ItemPhoneGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
                                  @NonNull TextView tvName, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
                                  @NonNull TextView tvStock, @NonNull TextView tvAveragePrice) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvStock = tvStock;
        this.tvAveragePrice = tvAveragePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneGoodsBinding bind(@NonNull View rootView) {
        // The first missing view, in layout order, is named in the exception.
        int id;
        missingId: {
            id = R.id.clItem;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStock;
            TextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            id = R.id.tvAveragePrice;
            TextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAveragePrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPhoneGoodsBinding((ConstraintLayout) rootView, clItem, tvName, tvDesc, tvPrice,
                    tvStock, tvAveragePrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
