/*
 * Binds the seven child views of a row laid out on a ConstraintLayout: a grade image, a right-hand
 * LinearLayout and five text views, one of them a BLTextView. The inflate overloads create the
 * tree from item_phone_manager_for_cloud_space and pass the root to bind. bind looks up each child
 * in a fixed order and keeps the references in final public fields. A binding holds no state
 * beyond these references, and every returned instance has all seven set.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneManagerForCloudSpaceBinding implements ViewBinding {

    public final ImageView ivPhoneGrade;

    public final LinearLayout llRightRoot;
    public final TextView tvId;
    public final TextView tvInstallStatus;
    public final TextView tvName;
    public final BLTextView tvPhoneStatus;
    public final TextView tvTime;
    private final ConstraintLayout rootView;

    private ItemPhoneManagerForCloudSpaceBinding(ConstraintLayout rootView, ImageView ivPhoneGrade, LinearLayout llRightRoot, TextView tvId, TextView tvInstallStatus, TextView tvName, BLTextView tvPhoneStatus, TextView tvTime) {
        this.rootView = rootView;
        this.ivPhoneGrade = ivPhoneGrade;
        this.llRightRoot = llRightRoot;
        this.tvId = tvId;
        this.tvInstallStatus = tvInstallStatus;
        this.tvName = tvName;
        this.tvPhoneStatus = tvPhoneStatus;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested under the previous one's null check. The search therefore stops at the
     * first absent child, and later ids are never queried.
     */
    public static ItemPhoneManagerForCloudSpaceBinding bind(View view) {
        // id always holds the id being searched. For example, if ivPhoneGrade, llRightRoot and
        // tvId are found but tvInstallStatus is not, id is left at tvInstallStatus, and the
        // exception names that view rather than the last one in the list.
        int id = R.id.ivPhoneGrade;
        ImageView ivPhoneGrade = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPhoneGrade);
        if (ivPhoneGrade != null) {
            id = R.id.llRightRoot;
            LinearLayout llRightRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRightRoot);
            if (llRightRoot != null) {
                id = R.id.tvId;
                TextView tvId = (TextView) ViewBindings.findChildViewById(view, R.id.tvId);
                if (tvId != null) {
                    id = R.id.tvInstallStatus;
                    TextView tvInstallStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvInstallStatus);
                    if (tvInstallStatus != null) {
                        id = R.id.tvName;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                        if (tvName != null) {
                            id = R.id.tvPhoneStatus;
                            BLTextView tvPhoneStatus = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvPhoneStatus);
                            if (tvPhoneStatus != null) {
                                id = R.id.tvTime;
                                TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                if (tvTime != null) {
                                    // The root cast requires the inflated root to be a
                                    // ConstraintLayout. Any other type ends in ClassCastException
                                    // rather than the NullPointerException below.
                                    return new ItemPhoneManagerForCloudSpaceBinding((ConstraintLayout) view, ivPhoneGrade, llRightRoot, tvId, tvInstallStatus, tvName, tvPhoneStatus, tvTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPhoneManagerForCloudSpaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attaching false lets the inflater build layout params suited to the
     * parent without adding the view. If attachToParent is true and parent is null, the call
     * throws at addView.
     */
    public static ItemPhoneManagerForCloudSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_manager_for_cloud_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
