/*
 * Binds the item_mine_msg_list layout, whose root is a BLConstraintLayout, to fields for an icon,
 * three text views, two plain views, a WebView and the root itself again as clItem. bind casts the
 * root, then looks up the seven children in a fixed order. It stops at the first missing one with
 * a NullPointerException that names it; the inflate overloads only create the tree and defer to
 * bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class ItemMineMsgListBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns both from one cast of the root,
     * so code may use either to reach the item container.
     */
    @NonNull
    public final BLConstraintLayout clItem;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as plain View, so any view class the layout uses under these IDs is accepted without a
     * cast.
     */
    @NonNull
    public final View vDivider;

    @NonNull
    public final View vRedTip;

    @NonNull
    public final WebView webView;

    private ItemMineMsgListBinding(@NonNull BLConstraintLayout rootView, @NonNull BLConstraintLayout clItem,
                                   @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvName,
                                   @NonNull TextView tvTime, @NonNull View vDivider, @NonNull View vRedTip,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.vDivider = vDivider;
        this.vRedTip = vRedTip;
        this.webView = webView;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mine_msg_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineMsgListBinding bind(@NonNull View rootView) {
        // The root is not looked up by ID, since findChildViewById searches only below the given
        // view. The cast happens before any lookup, so a root of another class fails with
        // ClassCastException even if all children exist.
        BLConstraintLayout clItem = (BLConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.vRedTip;
            View vRedTip = ViewBindings.findChildViewById(rootView, id);
            if (vRedTip == null) {
                break missingId;
            }

            // The WebView is checked last, so a layout lacking both it and vDivider reports
            // vDivider.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ItemMineMsgListBinding((BLConstraintLayout) rootView, clItem, ivIcon, tvDesc, tvName, tvTime,
                    vDivider, vRedTip, webView);
        }
        // id still holds the ID of the failed lookup, which getResourceName turns into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
