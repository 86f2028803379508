/*
 * Binds the fragment_phone_add layout, whose root is a ConstraintLayout, by locating clAddPhone
 * and tvAdd beneath it. inflate creates the tree and defers to bind. bind checks clAddPhone first,
 * then tvAdd, and throws a NullPointerException naming the first id it cannot find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLLinearLayout clAddPhone;

    @NonNull
    public final BLTextView tvAdd;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private FragmentPhoneAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLLinearLayout clAddPhone, @NonNull BLTextView tvAdd) {
        this.rootView = rootView;
        this.clAddPhone = clAddPhone;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, then attaches
        // manually; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_phone_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clAddPhone;
            BLLinearLayout clAddPhone = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAddPhone == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            BLTextView tvAdd = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind is given a different
            // root type, even when both children were found.
            return new FragmentPhoneAddBinding((ConstraintLayout) rootView, clAddPhone, tvAdd);
        }
        // The message carries the resource name of the id held at the break, e.g. package:id/tvAdd
        // when only tvAdd is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
