/*
 * Binds the fragment_phone_authorize layout, whose root is a StateLayout, to twenty-three typed
 * fields. inflate builds the tree and calls bind. bind looks up each child in a fixed order and
 * exits on the first lookup that finds nothing, throwing a NullPointerException with that view's
 * resource name; otherwise it passes everything to the private constructor. One field,
 * stateLayout, is not looked up at all but is the root itself, so it and getRoot() refer to the
 * same object.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.NumModifyInputView;
import com.lormevio.qygf.widgets.SplitEditTextView;
import com.sjyaz.qygf.R;

/**
 * Field types mirror the classes declared in the layout, including SplitEditTextView and
 * NumModifyInputView; bind casts to each exact class, so changing a view's class in the layout
 * without changing it here ends in ClassCastException.
 */
public final class FragmentPhoneAuthorizeBinding implements ViewBinding {
    /**
     * Holds the same object as the public stateLayout field.
     */
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final CheckBox cbStatement;

    @NonNull
    public final ConstraintLayout clInputPwd;

    @NonNull
    public final BLConstraintLayout clPhoneSelect;

    @NonNull
    public final BLConstraintLayout clTipRoot;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final BLEditText etAuthAccount;

    @NonNull
    public final SplitEditTextView etVerifyCode;

    @NonNull
    public final FrameLayout flBottomContent;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llLogoffAgreement;

    @NonNull
    public final NumModifyInputView numView;

    /**
     * Not a child view: bind assigns it by casting the root, so it duplicates rootView under a
     * public name.
     */
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tvAuthAgreement;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvMorePhoneTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneSelect;

    @NonNull
    public final BLTextView tvSetPwd;

    @NonNull
    public final TextView tvTipTitle;

    /**
     * Receives the root twice, as rootView and as stateLayout; both arguments come from casts of
     * the same object in bind.
     */
    private FragmentPhoneAuthorizeBinding(@NonNull StateLayout rootView,
            @NonNull CheckBox cbAgree, @NonNull CheckBox cbStatement,
            @NonNull ConstraintLayout clInputPwd, @NonNull BLConstraintLayout clPhoneSelect,
            @NonNull BLConstraintLayout clTipRoot, @NonNull ConstraintLayout clTitle,
            @NonNull BLEditText etAuthAccount, @NonNull SplitEditTextView etVerifyCode,
            @NonNull FrameLayout flBottomContent, @NonNull FrameLayout flContent,
            @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llLogoffAgreement, @NonNull NumModifyInputView numView,
            @NonNull StateLayout stateLayout, @NonNull TextView tvAuthAgreement,
            @NonNull BLTextView tvConfirm, @NonNull TextView tvForgetPwd,
            @NonNull TextView tvMorePhoneTip, @NonNull TextView tvName,
            @NonNull TextView tvPhoneSelect, @NonNull BLTextView tvSetPwd,
            @NonNull TextView tvTipTitle) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.cbStatement = cbStatement;
        this.clInputPwd = clInputPwd;
        this.clPhoneSelect = clPhoneSelect;
        this.clTipRoot = clTipRoot;
        this.clTitle = clTitle;
        this.etAuthAccount = etAuthAccount;
        this.etVerifyCode = etVerifyCode;
        this.flBottomContent = flBottomContent;
        this.flContent = flContent;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.llLogoffAgreement = llLogoffAgreement;
        this.numView = numView;
        this.stateLayout = stateLayout;
        this.tvAuthAgreement = tvAuthAgreement;
        this.tvConfirm = tvConfirm;
        this.tvForgetPwd = tvForgetPwd;
        this.tvMorePhoneTip = tvMorePhoneTip;
        this.tvName = tvName;
        this.tvPhoneSelect = tvPhoneSelect;
        this.tvSetPwd = tvSetPwd;
        this.tvTipTitle = tvTipTitle;
    }

    /**
     * Returns the root typed as StateLayout, so callers can use StateLayout methods without a
     * cast; it is the same object as stateLayout.
     */
    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is dereferenced for addView;
     * when it is given with attachment off, the inflater still builds the root's layout params
     * from it.
     */
    @NonNull
    public static FragmentPhoneAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attachToRoot is false; bind needs
        // that root to search under and to cast.
        View root = inflater.inflate(R.layout.fragment_phone_authorize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains this layout's ids, but the root itself must be a
     * StateLayout for the stateLayout cast to succeed.
     */
    @NonNull
    public static FragmentPhoneAuthorizeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Check order decides what is reported: with both etVerifyCode and tvConfirm absent, the
        // break happens at etVerifyCode and tvConfirm is never searched.
        missingId: {
            id = R.id.cbAgree;
            CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.cbStatement;
            CheckBox cbStatement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbStatement == null) {
                break missingId;
            }

            id = R.id.clInputPwd;
            ConstraintLayout clInputPwd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clInputPwd == null) {
                break missingId;
            }

            id = R.id.clPhoneSelect;
            BLConstraintLayout clPhoneSelect = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPhoneSelect == null) {
                break missingId;
            }

            id = R.id.clTipRoot;
            BLConstraintLayout clTipRoot = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTipRoot == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.etAuthAccount;
            BLEditText etAuthAccount = (BLEditText) ViewBindings.findChildViewById(rootView, id);
            if (etAuthAccount == null) {
                break missingId;
            }

            id = R.id.etVerifyCode;
            // etVerifyCode and numView are cast to custom widget classes, so the layout must
            // declare those classes, or subclasses of them, under these ids.
            SplitEditTextView etVerifyCode = (SplitEditTextView) ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.flBottomContent;
            FrameLayout flBottomContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBottomContent == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llLogoffAgreement;
            LinearLayout llLogoffAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLogoffAgreement == null) {
                break missingId;
            }

            id = R.id.numView;
            NumModifyInputView numView = (NumModifyInputView) ViewBindings.findChildViewById(rootView, id);
            if (numView == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, since findChildViewById searches only
            // beneath the root. The cast sits between numView and tvAuthAgreement, so a root of
            // the wrong type throws ClassCastException here only once the first fourteen lookups
            // succeed, and a missing earlier view is reported first.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.tvAuthAgreement;
            TextView tvAuthAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAgreement == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvForgetPwd;
            TextView tvForgetPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tvMorePhoneTip;
            TextView tvMorePhoneTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMorePhoneTip == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneSelect;
            TextView tvPhoneSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneSelect == null) {
                break missingId;
            }

            id = R.id.tvSetPwd;
            BLTextView tvSetPwd = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSetPwd == null) {
                break missingId;
            }

            id = R.id.tvTipTitle;
            TextView tvTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            // rootView is cast again here; it already passed the same cast for stateLayout, so
            // this one cannot fail.
            return new FragmentPhoneAuthorizeBinding((StateLayout) rootView, cbAgree, cbStatement,
                    clInputPwd, clPhoneSelect, clTipRoot, clTitle, etAuthAccount, etVerifyCode,
                    flBottomContent, flContent, ivArrow, ivIcon, llLogoffAgreement, numView,
                    stateLayout, tvAuthAgreement, tvConfirm, tvForgetPwd, tvMorePhoneTip, tvName,
                    tvPhoneSelect, tvSetPwd, tvTipTitle);
        }
        // getResourceName turns the stored int into a readable package:id/name string, e.g.
        // package:id/cbAgree when the very first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view ends here as NullPointerException, while a view of the wrong
        // class surfaces earlier as ClassCastException from the casts above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
