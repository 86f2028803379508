/*
 * Gives typed access to two images, ivCheck and ivVip, and the tvId and tvName text views in a
 * BLLinearLayout row from item_phone_permission_toggle. bind looks the four children up in that
 * order and returns a binding only if all exist. The inflate overloads create the row and pass it
 * to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ItemPhonePermissionToggleBinding implements ViewBinding {

    public final ImageView ivCheck;

    public final ImageView ivVip;
    public final TextView tvId;
    public final TextView tvName;
    private final BLLinearLayout rootView;

    private ItemPhonePermissionToggleBinding(BLLinearLayout rootView, ImageView ivCheck, ImageView ivVip, TextView tvId, TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivVip = ivVip;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    @Override
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stops at the first absent child. If ivCheck and ivVip resolve but tvId does not, id holds
     * tvId and tvName is never looked up.
     */
    public static ItemPhonePermissionToggleBinding bind(View view) {
        int id = R.id.ivCheck;
        ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCheck);
        if (ivCheck != null) {
            id = R.id.ivVip;
            ImageView ivVip = (ImageView) ViewBindings.findChildViewById(view, R.id.ivVip);
            if (ivVip != null) {
                id = R.id.tvId;
                TextView tvId = (TextView) ViewBindings.findChildViewById(view, R.id.tvId);
                if (tvId != null) {
                    id = R.id.tvName;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (tvName != null) {
                        // The root must be a BLLinearLayout for this cast. Other root types fail
                        // with ClassCastException.
                        return new ItemPhonePermissionToggleBinding((BLLinearLayout) view, ivCheck, ivVip, tvId, tvName);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPhonePermissionToggleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflation, so the method returns the row root and not
     * parent. parent must be non-null when attachToParent is true.
     */
    public static ItemPhonePermissionToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_permission_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
