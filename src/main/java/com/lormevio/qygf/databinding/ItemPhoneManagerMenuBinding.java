/*
 * Holds the icon and label of a LinearLayout row inflated from item_phone_manager_menu, found once
 * in bind so callers can set them directly.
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

import com.sjyaz.qygf.R;

public final class ItemPhoneManagerMenuBinding implements ViewBinding {

    public final ImageView ivIcon;

    public final TextView tvText;
    private final LinearLayout rootView;

    private ItemPhoneManagerMenuBinding(LinearLayout rootView, ImageView ivIcon, TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPhoneManagerMenuBinding bind(View view) {
        // Seeded with ivIcon's id and moved to tvText only after the icon is found. The thrown
        // message therefore names whichever of the two is missing first.
        int id = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            id = R.id.tvText;
            TextView tvText = (TextView) ViewBindings.findChildViewById(view, R.id.tvText);
            if (tvText != null) {
                return new ItemPhoneManagerMenuBinding((LinearLayout) view, ivIcon, tvText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPhoneManagerMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent by hand after inflation rather than by the inflater, so bind
     * always receives the layout root itself. parent must be non-null when attachToParent is true.
     */
    public static ItemPhoneManagerMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_manager_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
