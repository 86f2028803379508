/*
 * Gives typed access to the dialog_phone_modify_group layout: a BLLinearLayout root with an
 * etContent edit field, the tvTitle and tvModifyTip texts, and the tvNegative and tvPositive
 * buttons. inflate inflates the layout, optionally adds it to a parent, and delegates to bind.
 * bind looks up the five children in a fixed order and builds the binding only if every one is
 * present. Otherwise it throws an exception naming the first missing id.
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

public final class DialogPhoneModifyGroupBinding implements ViewBinding {
    public final BLEditText etContent;
    /**
     * Private root returned by getRoot() as a BLLinearLayout; the other fields are public so
     * callers can read and wire the input field and buttons directly.
     */
    private final BLLinearLayout rootView;
    public final TextView tvModifyTip;
    public final BLTextView tvNegative;
    public final BLTextView tvPositive;
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all five child references non-null.
     */
    private DialogPhoneModifyGroupBinding(BLLinearLayout rootView, BLEditText etContent, TextView tvModifyTip, BLTextView tvNegative, BLTextView tvPositive, TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvModifyTip = tvModifyTip;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @Override // b1.ViewBinding
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneModifyGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach false so it returns the layout root; the method
     * attaches it itself when asked, and that requires a non-null parent.
     */
    public static DialogPhoneModifyGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.dialog_phone_modify_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is etContent, tvModifyTip, tvNegative, tvPositive, tvTitle, which differs from
     * the visual order the names might suggest. Only this order decides which id a failure
     * reports.
     */
    public static DialogPhoneModifyGroupBinding bind(View rootView) {
        // id is set before each lookup. Example: with etContent and tvModifyTip present but
        // tvNegative absent, the nesting stops at the third check and the exception names
        // tvNegative, even if tvPositive and tvTitle are also absent.
        int id = R.id.etContent;
        BLEditText etContent = (BLEditText) ViewBindings.findChildViewById(rootView, R.id.etContent);
        if (etContent != null) {
            id = R.id.tvModifyTip;
            TextView tvModifyTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvModifyTip);
            if (tvModifyTip != null) {
                id = R.id.tvNegative;
                BLTextView tvNegative = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvNegative);
                if (tvNegative != null) {
                    id = R.id.tvPositive;
                    BLTextView tvPositive = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvPositive);
                    if (tvPositive != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root is cast to BLLinearLayout only after all five children are
                            // found, so a wrong root type shows up as ClassCastException here.
                            return new DialogPhoneModifyGroupBinding((BLLinearLayout) rootView, etContent, tvModifyTip, tvNegative, tvPositive, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id still holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
