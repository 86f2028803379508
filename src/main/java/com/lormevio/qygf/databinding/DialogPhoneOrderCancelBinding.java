/*
 * Gives typed access to the dialog_phone_order_cancel layout: a BLLinearLayout root with a
 * tvContent text and the tvNegative and tvPositive buttons. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind either finds all three
 * children and builds the binding, or throws an exception naming the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogPhoneOrderCancelBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final TextView tvContent;
    public final BLTextView tvNegative;
    public final BLTextView tvPositive;

    private DialogPhoneOrderCancelBinding(BLLinearLayout rootView, TextView tvContent, BLTextView tvNegative, BLTextView tvPositive) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override // b1.ViewBinding
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneOrderCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater's own attach flag is
     * always false so the returned view is the layout root.
     */
    public static DialogPhoneOrderCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_phone_order_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tvContent, then tvNegative, then tvPositive, and stops at the first null.
     */
    public static DialogPhoneOrderCancelBinding bind(View rootView) {
        // id is updated before every lookup. Example: if tvContent exists but tvNegative does not,
        // id is R.id.tvNegative when the nesting falls through, so the exception names tvNegative
        // and tvPositive is never checked.
        int id = R.id.tvContent;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (tvContent != null) {
            id = R.id.tvNegative;
            BLTextView tvNegative = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvNegative);
            if (tvNegative != null) {
                id = R.id.tvPositive;
                BLTextView tvPositive = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvPositive);
                if (tvPositive != null) {
                    // The root is cast to BLLinearLayout only once all three children exist, so a
                    // wrong root type fails here with ClassCastException.
                    return new DialogPhoneOrderCancelBinding((BLLinearLayout) rootView, tvContent, tvNegative, tvPositive);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
