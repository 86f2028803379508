/*
 * Binds the dialog_phone_invalid_tip layout, a BLLinearLayout root with one required child, the
 * tvPositive button text. inflate inflates the layout, optionally attaches it to a parent, and
 * then calls bind. bind finds tvPositive or throws, then casts the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogPhoneInvalidTipBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final BLTextView tvPositive;

    private DialogPhoneInvalidTipBinding(BLLinearLayout rootView, BLTextView tvPositive) {
        this.rootView = rootView;
        this.tvPositive = tvPositive;
    }

    @Override // b1.ViewBinding
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhoneInvalidTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only with attachToParent false; otherwise the addView call throws
     * NullPointerException.
     */
    public static DialogPhoneInvalidTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_phone_invalid_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child there is no id tracking variable; the one id checked is the one
     * reported on failure.
     */
    public static DialogPhoneInvalidTipBinding bind(View rootView) {
        BLTextView tvPositive = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvPositive);
        // A null lookup means the layout lacks tvPositive, and the resource name of that id is put
        // into the NullPointerException message.
        if (tvPositive == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvPositive);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast comes after the child check, so a wrong root type throws
        // ClassCastException only when tvPositive exists.
        return new DialogPhoneInvalidTipBinding((BLLinearLayout) rootView, tvPositive);
    }
}
