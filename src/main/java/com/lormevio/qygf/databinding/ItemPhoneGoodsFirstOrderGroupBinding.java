package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

/**
 * Binding for item_phone_goods_first_order_group. A group of first-order goods: title and its rows.
 */
public final class ItemPhoneGoodsFirstOrderGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RecyclerView rvChild;

    private ItemPhoneGoodsFirstOrderGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName, @NonNull RecyclerView rvChild) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.rvChild = rvChild;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneGoodsFirstOrderGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneGoodsFirstOrderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_goods_first_order_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneGoodsFirstOrderGroupBinding bind(@NonNull View rootView) {
        // The first missing view, in layout order, is named in the exception.
        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.rvChild;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            return new ItemPhoneGoodsFirstOrderGroupBinding((ConstraintLayout) rootView, tvName, rvChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
