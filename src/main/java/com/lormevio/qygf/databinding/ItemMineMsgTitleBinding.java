/*
 * Binds the item_mine_msg_title layout, whose root is itself a BLTextView with no children to look
 * up. bind therefore skips ID lookups and stores the same root view twice, as rootView and as
 * text.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

import java.util.Objects;

public final class ItemMineMsgTitleBinding implements ViewBinding {
    @NonNull
    private final BLTextView rootView;

    @NonNull
    public final BLTextView text;

    private ItemMineMsgTitleBinding(@NonNull BLTextView rootView, @NonNull BLTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineMsgTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineMsgTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the inflater; attachment is done by addView and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_msg_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineMsgTitleBinding bind(@NonNull View rootView) {
        // With no lookup to fail, a null root is the only case reported by NullPointerException,
        // with the message rootView. The casts then throw ClassCastException if the root is not a
        // BLTextView.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemMineMsgTitleBinding((BLTextView) rootView, (BLTextView) rootView);
    }
}
