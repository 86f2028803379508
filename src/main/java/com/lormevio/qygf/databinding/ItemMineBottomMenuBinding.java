/*
 * Binds the item_mine_bottom_menu layout, rooted in a LinearLayout, exposing a nested
 * ConstraintLayout, two image views and a text view as fields. The inflate overloads create the
 * tree from the layout and then call bind. bind resolves each child in turn and throws as soon as
 * one is absent, so a returned instance always has all four fields set.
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

public final class ItemMineBottomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID like the other children. bind searches every child from the root, so the image
     * views are found whether or not they are nested inside this layout.
     */
    @NonNull
    public final ConstraintLayout clImgRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvText;

    private ItemMineBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clImgRoot,
                                      @NonNull ImageView ivIcon, @NonNull ImageView ivTag,
                                      @NonNull TextView tvText) {
        this.rootView = rootView;
        this.clImgRoot = clImgRoot;
        this.ivIcon = ivIcon;
        this.ivTag = ivTag;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; with a non-null parent it only derives
        // layout params, and the addView below attaches when asked.
        View root = inflater.inflate(R.layout.item_mine_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineBottomMenuBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID currently being sought, so a failed lookup at, say, ivTag leaves id
        // equal to R.id.ivTag and the exception names that view.
        missingId: {
            id = R.id.clImgRoot;
            ConstraintLayout clImgRoot = ViewBindings.findChildViewById(rootView, id);
            if (clImgRoot == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new ItemMineBottomMenuBinding((LinearLayout) rootView, clImgRoot, ivIcon, ivTag, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
