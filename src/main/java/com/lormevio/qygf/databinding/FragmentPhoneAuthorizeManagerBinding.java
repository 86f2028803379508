/*
 * Binds the fragment_phone_authorize_manager layout, rooted at a ConstraintLayout, to nine child
 * views: a CheckBox, a ConstraintLayout, a PageRefreshLayout, a RecyclerView and five BLTextView
 * fields. Each inflate overload builds the tree and calls bind. bind finds the children in
 * declaration order, throws a NullPointerException naming the first missing id, and otherwise
 * passes them all to the private constructor.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneAuthorizeManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbAll;

    @NonNull
    public final ConstraintLayout clBottomContent;

    /**
     * Typed as PageRefreshLayout, so the view under R.id.page must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final BLTextView tvAddTime;

    @NonNull
    public final BLTextView tvAuthorize;

    @NonNull
    public final BLTextView tvAuthorized;

    @NonNull
    public final BLTextView tvCancel;

    @NonNull
    public final BLTextView tvReturn;

    /**
     * Called only by bind once all nine lookups succeed; it stores references without checks.
     */
    private FragmentPhoneAuthorizeManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbAll, @NonNull ConstraintLayout clBottomContent,
            @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList,
            @NonNull BLTextView tvAddTime, @NonNull BLTextView tvAuthorize,
            @NonNull BLTextView tvAuthorized, @NonNull BLTextView tvCancel,
            @NonNull BLTextView tvReturn) {
        this.rootView = rootView;
        this.cbAll = cbAll;
        this.clBottomContent = clBottomContent;
        this.page = page;
        this.rvList = rvList;
        this.tvAddTime = tvAddTime;
        this.tvAuthorize = tvAuthorize;
        this.tvAuthorized = tvAuthorized;
        this.tvCancel = tvCancel;
        this.tvReturn = tvReturn;
    }

    /**
     * Narrows the return type so callers get the ConstraintLayout root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneAuthorizeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneAuthorizeManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not parent; the root is
        // then added by hand, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_phone_authorize_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneAuthorizeManagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // page and rvList are each searched from the root rather than from one another, so rvList
        // is found wherever it sits in the tree. With tvAuthorize and tvAuthorized both absent,
        // only tvAuthorize is reported.
        missingId: {
            id = R.id.cbAll;
            CheckBox cbAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAll == null) {
                break missingId;
            }

            id = R.id.clBottomContent;
            ConstraintLayout clBottomContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottomContent == null) {
                break missingId;
            }

            id = R.id.page;
            PageRefreshLayout page = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvAddTime;
            BLTextView tvAddTime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddTime == null) {
                break missingId;
            }

            id = R.id.tvAuthorize;
            BLTextView tvAuthorize = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorize == null) {
                break missingId;
            }

            id = R.id.tvAuthorized;
            BLTextView tvAuthorized = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorized == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvReturn;
            BLTextView tvReturn = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReturn == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails only after
            // all nine children were found.
            return new FragmentPhoneAuthorizeManagerBinding((ConstraintLayout) rootView, cbAll,
                    clBottomContent, page, rvList, tvAddTime, tvAuthorize, tvAuthorized, tvCancel,
                    tvReturn);
        }
        // The message carries the resource name of the id held at the break, for example
        // package:id/tvReturn when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
