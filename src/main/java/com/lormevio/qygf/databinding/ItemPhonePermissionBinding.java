/*
 * Binds an icon and a BLTextView label inside a ConstraintLayout row from item_phone_permission.
 * bind resolves both and fails with the missing id, and both inflate overloads end in bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhonePermissionBinding implements ViewBinding {

    public final ImageView ivIcon;

    public final BLTextView tvText;
    private final ConstraintLayout rootView;

    private ItemPhonePermissionBinding(ConstraintLayout rootView, ImageView ivIcon, BLTextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPhonePermissionBinding bind(View view) {
        // Starts at ivIcon, so a missing icon is reported first even if tvText is also absent.
        // Only when the icon is found does the reported id move to tvText.
        int id = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            id = R.id.tvText;
            BLTextView tvText = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvText);
            if (tvText != null) {
                return new ItemPhonePermissionBinding((ConstraintLayout) view, ivIcon, tvText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPhonePermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater for layout params only. With attachToParent true, a null
     * parent throws NullPointerException at addView.
     */
    public static ItemPhonePermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
