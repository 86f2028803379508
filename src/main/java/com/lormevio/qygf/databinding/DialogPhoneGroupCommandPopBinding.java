/*
 * Gives typed access to the dialog_phone_group_command_pop layout: a ConstraintLayout root holding
 * the rvList RecyclerView and the vMask view. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds both children or throws an exception that names
 * the one that is missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class DialogPhoneGroupCommandPopBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvList;
    public final View vMask;

    private DialogPhoneGroupCommandPopBinding(ConstraintLayout rootView, RecyclerView rvList, View vMask) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.vMask = vMask;
    }

    @Override // b1.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneGroupCommandPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater is always told not to
     * attach, so it returns the inflated root.
     */
    public static DialogPhoneGroupCommandPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_phone_group_command_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up rvList and then vMask; id is updated before each lookup, so a failure reports the
     * first missing id, for example vMask when rvList was found but vMask was not.
     */
    public static DialogPhoneGroupCommandPopBinding bind(View rootView) {
        int id = R.id.rvList;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
        if (rvList != null) {
            id = R.id.vMask;
            View vMask = ViewBindings.findChildViewById(rootView, R.id.vMask);
            if (vMask != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // fails here with ClassCastException.
                return new DialogPhoneGroupCommandPopBinding((ConstraintLayout) rootView, rvList, vMask);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
