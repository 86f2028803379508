/*
 * Gives typed access to the dialog_phone_group_pop layout: a ConstraintLayout root with the rvList
 * RecyclerView, the tvGroup text and the vMask view. inflate inflates the layout and may add it to
 * a parent before calling bind. bind requires all three children and throws an exception naming
 * the first one it cannot find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class DialogPhoneGroupPopBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvList;
    public final TextView tvGroup;
    public final View vMask;

    private DialogPhoneGroupPopBinding(ConstraintLayout rootView, RecyclerView rvList, TextView tvGroup, View vMask) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvGroup = tvGroup;
        this.vMask = vMask;
    }

    @Override // b1.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneGroupPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflating with false and adding by hand keeps
     * the returned view as the layout root while still using the parent's LayoutParams.
     */
    public static DialogPhoneGroupPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_phone_group_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fixed lookup order is rvList, tvGroup, vMask; the nesting stops at the first null.
     */
    public static DialogPhoneGroupPopBinding bind(View rootView) {
        // id is reassigned before each lookup. Example: if rvList and tvGroup exist but vMask does
        // not, id ends as R.id.vMask and the message names vMask.
        int id = R.id.rvList;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
        if (rvList != null) {
            id = R.id.tvGroup;
            TextView tvGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGroup);
            if (tvGroup != null) {
                id = R.id.vMask;
                View vMask = ViewBindings.findChildViewById(rootView, R.id.vMask);
                if (vMask != null) {
                    // The cast to ConstraintLayout happens only after all three lookups pass, so a
                    // root of another type throws ClassCastException here.
                    return new DialogPhoneGroupPopBinding((ConstraintLayout) rootView, rvList, tvGroup, vMask);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
