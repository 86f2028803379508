/*
 * Binds the item_phone_add_3 layout, whose root is a LinearLayout, exposing a BLLinearLayout, a
 * ConstraintLayout, an image view and two text views as final fields. Either inflate overload
 * creates the tree and passes it to bind. bind looks up the five children in field order and
 * throws a NullPointerException naming the first that is absent, so no partially filled instance
 * is ever returned.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneAdd3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as BLLinearLayout; the view under this ID in the layout must be of that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BLLinearLayout clAddPhone;

    @NonNull
    public final ConstraintLayout clPhoneMsg;

    @NonNull
    public final ImageView ivPhoneVipLevel;

    @NonNull
    public final BLTextView tvAdd;

    @NonNull
    public final TextView tvPhoneName;

    private ItemPhoneAdd3Binding(@NonNull LinearLayout rootView, @NonNull BLLinearLayout clAddPhone,
                                 @NonNull ConstraintLayout clPhoneMsg, @NonNull ImageView ivPhoneVipLevel,
                                 @NonNull BLTextView tvAdd, @NonNull TextView tvPhoneName) {
        this.rootView = rootView;
        this.clAddPhone = clAddPhone;
        this.clPhoneMsg = clPhoneMsg;
        this.ivPhoneVipLevel = ivPhoneVipLevel;
        this.tvAdd = tvAdd;
        this.tvPhoneName = tvPhoneName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneAdd3Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneAdd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attachToParent true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_phone_add_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneAdd3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each search, so after a break it holds the first missing
            // ID. A layout lacking ivPhoneVipLevel reports that view even if tvAdd is also absent.
            id = R.id.clAddPhone;
            BLLinearLayout clAddPhone = ViewBindings.findChildViewById(rootView, id);
            if (clAddPhone == null) {
                break missingId;
            }

            id = R.id.clPhoneMsg;
            ConstraintLayout clPhoneMsg = ViewBindings.findChildViewById(rootView, id);
            if (clPhoneMsg == null) {
                break missingId;
            }

            id = R.id.ivPhoneVipLevel;
            ImageView ivPhoneVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneVipLevel == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvPhoneName;
            TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneName == null) {
                break missingId;
            }

            return new ItemPhoneAdd3Binding((LinearLayout) rootView, clAddPhone, clPhoneMsg, ivPhoneVipLevel, tvAdd,
                    tvPhoneName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
