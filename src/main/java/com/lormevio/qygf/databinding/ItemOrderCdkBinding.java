/*
 * Binds the item_order_cdk layout, a ConstraintLayout root with an image view and a text view, to
 * final fields. The inflate overloads create the tree and pass it to bind. bind resolves both
 * children by ID and returns the holder only if both exist; otherwise it throws, naming the
 * missing one.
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

import com.sjyaz.qygf.R;

public final class ItemOrderCdkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCdkCopy;

    @NonNull
    public final TextView tvCdk;

    private ItemOrderCdkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCdkCopy,
                                @NonNull TextView tvCdk) {
        this.rootView = rootView;
        this.ivCdkCopy = ivCdkCopy;
        this.tvCdk = tvCdk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, the inflater uses it only for layout params. The explicit
        // addView then attaches the root when attachToParent is true, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_order_cdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCdkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivCdkCopy is sought first, so if both views are missing the message names ivCdkCopy.
            // If only tvCdk is missing, id has already moved on and the message names tvCdk.
            id = R.id.ivCdkCopy;
            ImageView ivCdkCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCdkCopy == null) {
                break missingId;
            }

            id = R.id.tvCdk;
            TextView tvCdk = ViewBindings.findChildViewById(rootView, id);
            if (tvCdk == null) {
                break missingId;
            }

            return new ItemOrderCdkBinding((ConstraintLayout) rootView, ivCdkCopy, tvCdk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
