/*
 * Binds the fragment_game_cloud_phone_list_dialog layout, whose root is a BLLinearLayout, to typed
 * fields for a close container, a close icon, a list and a record label. inflate builds the view
 * tree detached and optionally attaches it. It then calls bind, which resolves the four children
 * in a fixed order and fails on the first one that is missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class FragmentGameCloudPhoneListDialogBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final FrameLayout flClose;
    public final ImageView ivClose;
    public final RecyclerView rvList;
    public final TextView tvRecord;

    private FragmentGameCloudPhoneListDialogBinding(BLLinearLayout rootView, FrameLayout flClose, ImageView ivClose, RecyclerView rvList, TextView tvRecord) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.ivClose = ivClose;
        this.rvList = rvList;
        this.tvRecord = tvRecord;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGameCloudPhoneListDialogBinding bind(View rootView) {
        // The lookups run in field order. The last id assigned before a null result is the one
        // reported, so if ivClose is absent the message names R.id.ivClose even though flClose was
        // found.
        int id = R.id.flClose;
        FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flClose != null) {
            id = R.id.ivClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.rvList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tvRecord;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // The root is cast here only after all four children resolve. The
                        // constructor is positional, so the argument order must match its
                        // parameter order.
                        return new FragmentGameCloudPhoneListDialogBinding((BLLinearLayout) rootView, flClose, imageView, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameCloudPhoneListDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, attachToParent must stay false; the inflated root then receives no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentGameCloudPhoneListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_cloud_phone_list_dialog, parent, false);
        // The root is added by hand after inflating with attachToRoot false, since inflate would
        // otherwise return the parent and bind would search the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
