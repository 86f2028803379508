package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

/**
 * Typed view references for item_phone_grade_multi_select_phone. All four children and the
 * ConstraintLayout root are set by bind and are never null afterwards.
 */
public final class ItemPhoneGradeMultiSelectPhoneBinding implements ViewBinding {

    public final ImageView ivPhone;

    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvTime;
    private final ConstraintLayout rootView;

    private ItemPhoneGradeMultiSelectPhoneBinding(ConstraintLayout rootView, ImageView ivPhone, TextView tvId, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.ivPhone = ivPhone;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every child is required; the first one missing is named in the exception.
     */
    public static ItemPhoneGradeMultiSelectPhoneBinding bind(View view) {
        int id = R.id.ivPhone;
        ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPhone);
        if (ivPhone != null) {
            id = R.id.tvId;
            TextView tvId = (TextView) ViewBindings.findChildViewById(view, R.id.tvId);
            if (tvId != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    id = R.id.tvTime;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                    if (tvTime != null) {
                        return new ItemPhoneGradeMultiSelectPhoneBinding((ConstraintLayout) view, ivPhone, tvId, tvName, tvTime);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPhoneGradeMultiSelectPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhoneGradeMultiSelectPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_grade_multi_select_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
