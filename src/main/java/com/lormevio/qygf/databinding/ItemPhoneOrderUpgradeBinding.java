/*
 * Exposes the twelve child views of an upgrade-order row whose root is a BLLinearLayout: a
 * ConstraintLayout, an image, two BLTextViews and eight text views. The inflate overloads inflate
 * item_phone_order_upgrade and hand the root to bind. bind resolves the children one by one in
 * field order and builds the binding only if none is missing. The class keeps no state other than
 * these view references.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneOrderUpgradeBinding implements ViewBinding {

    public final ConstraintLayout clBottomContent;

    public final ImageView ivCopy;
    public final BLTextView tvCancel;
    public final TextView tvChangeBeforeId;
    public final TextView tvGrade;
    public final TextView tvOrderNo;
    public final BLTextView tvPay;
    public final TextView tvPrice;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvtvChangeAfterId;
    private final BLLinearLayout rootView;

    private ItemPhoneOrderUpgradeBinding(BLLinearLayout rootView, ConstraintLayout clBottomContent, ImageView ivCopy, BLTextView tvCancel, TextView tvChangeBeforeId, TextView tvGrade, TextView tvOrderNo, BLTextView tvPay, TextView tvPrice, TextView tvStatus, TextView tvTime, TextView tvTitle, TextView tvtvChangeAfterId) {
        this.rootView = rootView;
        this.clBottomContent = clBottomContent;
        this.ivCopy = ivCopy;
        this.tvCancel = tvCancel;
        this.tvChangeBeforeId = tvChangeBeforeId;
        this.tvGrade = tvGrade;
        this.tvOrderNo = tvOrderNo;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvtvChangeAfterId = tvtvChangeAfterId;
    }

    /**
     * Narrows the ViewBinding return type to BLLinearLayout, the same type bind casts the root to.
     */
    @Override
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * findChildViewById searches the subtree of each child of view in turn, but not view itself. A
     * match on the root's own id is therefore not found, and if ids repeat, the first child
     * subtree holding the id wins.
     */
    public static ItemPhoneOrderUpgradeBinding bind(View view) {
        // id always names the view being resolved. For example, with clBottomContent and ivCopy
        // found and tvCancel missing, the exception reports tvCancel.
        int id = R.id.clBottomContent;
        ConstraintLayout clBottomContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBottomContent);
        if (clBottomContent != null) {
            id = R.id.ivCopy;
            ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCopy);
            if (ivCopy != null) {
                id = R.id.tvCancel;
                BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                if (tvCancel != null) {
                    id = R.id.tvChangeBeforeId;
                    TextView tvChangeBeforeId = (TextView) ViewBindings.findChildViewById(view, R.id.tvChangeBeforeId);
                    if (tvChangeBeforeId != null) {
                        id = R.id.tvGrade;
                        TextView tvGrade = (TextView) ViewBindings.findChildViewById(view, R.id.tvGrade);
                        if (tvGrade != null) {
                            id = R.id.tvOrderNo;
                            TextView tvOrderNo = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderNo);
                            if (tvOrderNo != null) {
                                id = R.id.tvPay;
                                // tvPay is fetched after tvOrderNo and before tvPrice. This order
                                // matters only for which id is reported when several views are
                                // missing.
                                BLTextView tvPay = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvPay);
                                if (tvPay != null) {
                                    id = R.id.tvPrice;
                                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                                    if (tvPrice != null) {
                                        id = R.id.tvStatus;
                                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                        if (tvStatus != null) {
                                            id = R.id.tvTime;
                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                            if (tvTime != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    id = R.id.tvtvChangeAfterId;
                                                    TextView tvtvChangeAfterId = (TextView) ViewBindings.findChildViewById(view, R.id.tvtvChangeAfterId);
                                                    if (tvtvChangeAfterId != null) {
                                                        // Twelve non-null children and a BLLinearLayout root
                                                        // are required here. A root of another type throws
                                                        // ClassCastException.
                                                        return new ItemPhoneOrderUpgradeBinding((BLLinearLayout) view, clBottomContent, ivCopy, tvCancel, tvChangeBeforeId, tvGrade, tvOrderNo, tvPay, tvPrice, tvStatus, tvTime, tvTitle, tvtvChangeAfterId);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name only on the failure path, so a successful bind
        // does no name lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with a null parent and no attachment, so the returned root has no parent-derived
     * layout params.
     */
    public static ItemPhoneOrderUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and adding the view afterwards keeps the returned view as the
     * row root. When attachToParent is true, parent must be non-null or addView throws.
     */
    public static ItemPhoneOrderUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_order_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
