/*
 * Wraps the item_home_menu_pop layout, a FrameLayout root with one BLTextView, exposing the text
 * view as a field and the root through getRoot. The inflate overloads build the tree and delegate
 * to bind, which resolves the child by ID.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemHomeMenuPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BLTextView tvText;

    private ItemHomeMenuPopBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMenuPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; parent only supplies layout params, and the
        // root is added explicitly when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_menu_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMenuPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvText;
            BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type fails here
            // with a ClassCastException.
            return new ItemHomeMenuPopBinding((FrameLayout) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
