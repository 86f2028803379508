/*
 * Gives typed access to the dialog_phone_modify_name layout: a BLLinearLayout root with an
 * etContent edit field, the tvNegative and tvPositive buttons, and a title text with the id
 * tvPrivacyTitle. inflate inflates the layout, optionally attaches it to a parent, and calls bind.
 * bind requires all four children and throws an exception naming the first one it cannot find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogPhoneModifyNameBinding implements ViewBinding {
    public final BLEditText etContent;
    private final BLLinearLayout rootView;
    public final BLTextView tvNegative;
    public final BLTextView tvPositive;
    public final TextView tvPrivacyTitle;

    /**
     * Private; bind is the only caller and passes the root first, then the children in lookup
     * order.
     */
    private DialogPhoneModifyNameBinding(BLLinearLayout rootView, BLEditText etContent, BLTextView tvNegative, BLTextView tvPositive, TextView tvPrivacyTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvPrivacyTitle = tvPrivacyTitle;
    }

    @Override // b1.ViewBinding
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneModifyNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflating with false and adding by hand
     * means bind receives the layout root, not the parent.
     */
    public static DialogPhoneModifyNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_phone_modify_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order etContent, tvNegative, tvPositive, tvPrivacyTitle. Each lookup runs
     * only if the previous one found its view.
     */
    public static DialogPhoneModifyNameBinding bind(View rootView) {
        // id tracks the lookup in progress. Example: if only tvPrivacyTitle is missing, the first
        // three checks pass, id is R.id.tvPrivacyTitle when the last lookup returns null, and the
        // message names it.
        int id = R.id.etContent;
        BLEditText etContent = (BLEditText) ViewBindings.findChildViewById(rootView, R.id.etContent);
        if (etContent != null) {
            id = R.id.tvNegative;
            BLTextView tvNegative = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvNegative);
            if (tvNegative != null) {
                id = R.id.tvPositive;
                BLTextView tvPositive = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvPositive);
                if (tvPositive != null) {
                    id = R.id.tvPrivacyTitle;
                    TextView tvPrivacyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPrivacyTitle);
                    if (tvPrivacyTitle != null) {
                        // The cast of the root happens after every child is found, so a root that
                        // is not a BLLinearLayout throws ClassCastException only at this step.
                        return new DialogPhoneModifyNameBinding((BLLinearLayout) rootView, etContent, tvNegative, tvPositive, tvPrivacyTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
