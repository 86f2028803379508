/*
 * Binds the item_password_login_history layout, rooted in a ConstraintLayout, exposing a divider
 * view, a LinearLayout, an image view and two text views. inflate builds the tree and calls bind,
 * which resolves the five children one after another by ID. The first absent child ends the search
 * and produces a NullPointerException naming it, so a returned instance has every field set.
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

import com.sjyaz.qygf.R;

public final class ItemPasswordLoginHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so its lookup accepts whatever view class the layout uses for this
     * ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout historyContent;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTime;

    private ItemPasswordLoginHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                            @NonNull LinearLayout historyContent, @NonNull ImageView ivDelete,
                                            @NonNull TextView tvPhone, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.divider = divider;
        this.historyContent = historyContent;
        this.ivDelete = ivDelete;
        this.tvPhone = tvPhone;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPasswordLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPasswordLoginHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only takes layout params from parent. Attaching is done by the addView
        // below when attachToParent is true, so that flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_password_login_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPasswordLoginHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set just before each lookup, the order of the lookups decides which view
        // is reported when several are missing. For example, a layout missing historyContent and
        // tvTime reports historyContent.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.historyContent;
            LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
            if (historyContent == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            return new ItemPasswordLoginHistoryBinding((ConstraintLayout) rootView, divider, historyContent, ivDelete,
                    tvPhone, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
