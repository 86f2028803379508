/*
 * Builds a typed handle onto the views of the fragment_mine layout, whose root is a
 * NestedScrollView. Either inflate overload creates the view tree and passes its root to bind, or
 * a caller can hand an already inflated root straight to bind. bind looks up twenty-three child
 * views by id in a fixed order. It stops at the first one it cannot find and throws a
 * NullPointerException naming that id; otherwise it hands all of them to the private constructor.
 * The resulting object only holds final references and does no view work after construction.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

/**
 * Every public field is assigned once, in the constructor, from a lookup that bind has already
 * checked for null, so a caller holding an instance can use any field without a null check.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only through getRoot with its concrete
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clTopContent;

    @NonNull
    public final FrameLayout flPositive;

    @NonNull
    public final BLImageView ivAvatar;

    @NonNull
    public final ImageView ivInviteBg;

    @NonNull
    public final ImageView ivMsgCenter;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final BLLinearLayout llGame;

    @NonNull
    public final LinearLayout llInviteRoot;

    @NonNull
    public final LinearLayout llMenuRoot;

    @NonNull
    public final RecyclerView rvCommon;

    @NonNull
    public final RecyclerView rvGame;

    @NonNull
    public final RecyclerView rvService;

    @NonNull
    public final BLTextView tvGet;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final BLTextView tvInvite;

    @NonNull
    public final TextView tvInviteEffectiveNum;

    @NonNull
    public final TextView tvInviteNum;

    @NonNull
    public final BLTextView tvInvitePage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRewardDuration;

    @NonNull
    public final TextView tvRewardDurationLeft;

    /**
     * Declared as a plain View because bind looks it up without a cast, so any view class under
     * that id is accepted.
     */
    @NonNull
    public final View vMsgNotify;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found; the constructor only copies references and validates nothing itself.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clTopContent, @NonNull FrameLayout flPositive,
            @NonNull BLImageView ivAvatar, @NonNull ImageView ivInviteBg,
            @NonNull ImageView ivMsgCenter, @NonNull ImageView ivService,
            @NonNull ImageView ivSetting, @NonNull BLLinearLayout llGame,
            @NonNull LinearLayout llInviteRoot, @NonNull LinearLayout llMenuRoot,
            @NonNull RecyclerView rvCommon, @NonNull RecyclerView rvGame,
            @NonNull RecyclerView rvService, @NonNull BLTextView tvGet, @NonNull TextView tvId,
            @NonNull BLTextView tvInvite, @NonNull TextView tvInviteEffectiveNum,
            @NonNull TextView tvInviteNum, @NonNull BLTextView tvInvitePage, @NonNull TextView tvName,
            @NonNull TextView tvRewardDuration, @NonNull TextView tvRewardDurationLeft,
            @NonNull View vMsgNotify) {
        this.rootView = rootView;
        this.clTopContent = clTopContent;
        this.flPositive = flPositive;
        this.ivAvatar = ivAvatar;
        this.ivInviteBg = ivInviteBg;
        this.ivMsgCenter = ivMsgCenter;
        this.ivService = ivService;
        this.ivSetting = ivSetting;
        this.llGame = llGame;
        this.llInviteRoot = llInviteRoot;
        this.llMenuRoot = llMenuRoot;
        this.rvCommon = rvCommon;
        this.rvGame = rvGame;
        this.rvService = rvService;
        this.tvGet = tvGet;
        this.tvId = tvId;
        this.tvInvite = tvInvite;
        this.tvInviteEffectiveNum = tvInviteEffectiveNum;
        this.tvInviteNum = tvInviteNum;
        this.tvInvitePage = tvInvitePage;
        this.tvName = tvName;
        this.tvRewardDuration = tvRewardDuration;
        this.tvRewardDurationLeft = tvRewardDurationLeft;
        this.vMsgNotify = vMsgNotify;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
     * without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; without a parent the inflater has
     * no container to build layout params from, so the root's own layout_ attributes are not
     * applied until it is added somewhere.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * root; when false, parent may be null and only supplies layout params.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root by hand afterwards, so inflate
        // returns the layout's own root rather than parent, and that root is what bind needs to
        // search under and cast.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws only after the root has already been
        // attached to parent.
        return bind(root);
    }

    /**
     * Works on any root that already holds this layout, not just one produced by inflate; the root
     * must be a NestedScrollView, or the cast at construction throws ClassCastException after all
     * lookups succeed.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in the order written, so with ivAvatar and tvName both absent the break
        // happens at ivAvatar and tvName is never searched; supplying one missing view can expose
        // the next on the following run.
        missingId: {
            id = R.id.clTopContent;
            // The cast assumes the layout declares this id on a ConstraintLayout; a different
            // class under the same id fails with ClassCastException rather than the missing-view
            // error.
            ConstraintLayout clTopContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTopContent == null) {
                break missingId;
            }

            id = R.id.flPositive;
            FrameLayout flPositive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPositive == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            BLImageView ivAvatar = (BLImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivInviteBg;
            ImageView ivInviteBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInviteBg == null) {
                break missingId;
            }

            // The id resource is iv_msg_center while the field is ivMsgCenter, so a rename on
            // either side must keep this lookup pointed at the matching id.
            id = R.id.iv_msg_center;
            ImageView ivMsgCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMsgCenter == null) {
                break missingId;
            }

            id = R.id.ivService;
            ImageView ivService = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.llGame;
            BLLinearLayout llGame = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGame == null) {
                break missingId;
            }

            id = R.id.llInviteRoot;
            LinearLayout llInviteRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInviteRoot == null) {
                break missingId;
            }

            id = R.id.llMenuRoot;
            LinearLayout llMenuRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMenuRoot == null) {
                break missingId;
            }

            id = R.id.rvCommon;
            RecyclerView rvCommon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCommon == null) {
                break missingId;
            }

            id = R.id.rvGame;
            RecyclerView rvGame = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGame == null) {
                break missingId;
            }

            id = R.id.rvService;
            RecyclerView rvService = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvService == null) {
                break missingId;
            }

            id = R.id.tvGet;
            BLTextView tvGet = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            BLTextView tvInvite = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tvInviteEffectiveNum;
            TextView tvInviteEffectiveNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteEffectiveNum == null) {
                break missingId;
            }

            id = R.id.tvInviteNum;
            TextView tvInviteNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteNum == null) {
                break missingId;
            }

            id = R.id.tvInvitePage;
            BLTextView tvInvitePage = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInvitePage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRewardDuration;
            TextView tvRewardDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardDuration == null) {
                break missingId;
            }

            id = R.id.tvRewardDurationLeft;
            TextView tvRewardDurationLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardDurationLeft == null) {
                break missingId;
            }

            id = R.id.vMsgNotify;
            View vMsgNotify = ViewBindings.findChildViewById(rootView, id);
            if (vMsgNotify == null) {
                break missingId;
            }

            // Reached only if every lookup above returned non-null; the root is cast only here,
            // after all children are known to exist.
            return new FragmentMineBinding((NestedScrollView) rootView, clTopContent, flPositive,
                    ivAvatar, ivInviteBg, ivMsgCenter, ivService, ivSetting, llGame, llInviteRoot,
                    llMenuRoot, rvCommon, rvGame, rvService, tvGet, tvId, tvInvite,
                    tvInviteEffectiveNum, tvInviteNum, tvInvitePage, tvName, tvRewardDuration,
                    tvRewardDurationLeft, vMsgNotify);
        }
        // getResourceName yields the full package:type/entry name, so the message names the exact
        // view, such as package:id/ivAvatar, instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view therefore fails at binding time, not later as a null
        // dereference of one of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
