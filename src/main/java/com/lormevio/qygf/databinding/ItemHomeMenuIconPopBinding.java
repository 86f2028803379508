/*
 * Holds typed references to the views of the item_home_menu_icon_pop layout: an image view and a
 * BLTextView under a ConstraintLayout root. Either inflate overload creates the view tree and
 * passes it to bind, which looks up each child by ID and builds the holder; a caller can also call
 * bind directly on a view inflated elsewhere.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemHomeMenuIconPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final BLTextView tvText;

    private ItemHomeMenuIconPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull BLTextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMenuIconPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMenuIconPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The addView below does the attaching, so when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.item_home_menu_icon_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMenuIconPopBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the first view that was
        // not found. For example, if ivIcon is found but tvText is not, the exception message
        // carries the resource name of tvText.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvText;
            BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new ItemHomeMenuIconPopBinding((ConstraintLayout) rootView, ivIcon, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
