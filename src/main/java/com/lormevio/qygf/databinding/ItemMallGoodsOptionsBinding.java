/*
 * Binds the item_mall_goods_options layout, a ConstraintLayout root holding two BLTextViews, so
 * callers can reach them as fields instead of looking them up by ID. inflate builds the tree and
 * hands it to bind, which checks both children and either returns the holder or throws.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemMallGoodsOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLTextView tvOptionsName;

    @NonNull
    public final BLTextView tvTag;

    private ItemMallGoodsOptionsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull BLTextView tvOptionsName, @NonNull BLTextView tvTag) {
        this.rootView = rootView;
        this.tvOptionsName = tvOptionsName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMallGoodsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When parent is given, it only supplies layout params here; attachment happens below and
        // needs parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_mall_goods_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in order, so when both views are absent the exception names
            // tvOptionsName, because the first break happens before id is changed to tvTag.
            id = R.id.tvOptionsName;
            BLTextView tvOptionsName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionsName == null) {
                break missingId;
            }

            id = R.id.tvTag;
            BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemMallGoodsOptionsBinding((ConstraintLayout) rootView, tvOptionsName, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
