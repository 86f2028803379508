/*
 * Wraps the dialog_phone_group_modify_success layout, whose root is a BLLinearLayout, and exposes
 * no child views. inflate inflates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind only checks the root and casts it, because it has no children to look up.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

import java.util.Objects;

public final class DialogPhoneGroupModifySuccessBinding implements ViewBinding {
    private final BLLinearLayout rootView;

    private DialogPhoneGroupModifySuccessBinding(BLLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // b1.ViewBinding
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneGroupModifySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPhoneGroupModifySuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_phone_group_modify_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings there are no child lookups, so the only failures are a null root
     * or a root that is not a BLLinearLayout.
     */
    public static DialogPhoneGroupModifySuccessBinding bind(View rootView) {
        // A null rootView throws NullPointerException with the message rootView before any cast is
        // tried.
        Objects.requireNonNull(rootView, "rootView");
        return new DialogPhoneGroupModifySuccessBinding((BLLinearLayout) rootView);
    }
}
