/*
 * Wraps a layout whose root is a FrameLayout holding one BLTextView, so callers reach the text
 * view through a field instead of repeated lookups. Both inflate overloads build the view tree
 * from item_phone_play_float_menu_pop and hand it to bind, which resolves the child and fails at
 * once if it is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemNorriNiaFloatMenuPopBinding implements ViewBinding {

    public final BLTextView tvText;
    private final FrameLayout rootView;

    private ItemNorriNiaFloatMenuPopBinding(FrameLayout rootView, BLTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the tvText id when no child carries it. A root that is
     * not a FrameLayout fails the cast with ClassCastException instead.
     */
    public static ItemNorriNiaFloatMenuPopBinding bind(View view) {
        BLTextView tvText = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvText);
        if (tvText != null) {
            return new ItemNorriNiaFloatMenuPopBinding((FrameLayout) view, tvText);
        }
        String resourceName = view.getResources().getResourceName(R.id.tvText);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemNorriNiaFloatMenuPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNorriNiaFloatMenuPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_play_float_menu_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
