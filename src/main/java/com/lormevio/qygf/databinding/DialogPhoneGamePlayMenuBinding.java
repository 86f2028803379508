/*
 * Gives typed access to the views of the dialog_phone_game_play_menu layout: the collapsed and
 * expanded menu, the resolution list with its RecyclerView, the download, network and quit rows,
 * and the close and countdown texts. Both inflate overloads end in bind. bind finds each required
 * child by id in a fixed order. It either builds the binding or throws an exception that names the
 * first id it could not find. Every field is final and set once by the private constructor, which
 * only bind calls. The root view and menuRoot are the same ConstraintLayout.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

/**
 * Each public field references a view inside the tree returned by getRoot(), so holding a binding
 * keeps that whole view tree reachable.
 */
public final class DialogPhoneGamePlayMenuBinding implements ViewBinding {
    public final ConstraintLayout clResolutionList;
    public final FrameLayout collapsedMenu;
    public final BLConstraintLayout expandMenu;
    public final ImageView ivDownload;
    public final ImageView ivNet;
    public final ImageView ivQuit;
    public final ImageView ivResolution;
    public final LinearLayout llDownload;
    public final LinearLayout llNet;
    public final LinearLayout llQuit;
    public final LinearLayout llResolution;
    public final BLLinearLayout llResolutionList;
    /**
     * Not found by a child lookup: bind casts the root view itself, so menuRoot and getRoot()
     * return the same object.
     */
    public final ConstraintLayout menuRoot;
    /**
     * Kept private and exposed through getRoot(), which narrows the View type of the ViewBinding
     * interface to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvResolution;
    public final BLTextView tvClose;
    public final TextView tvCollapsedNet;
    public final TextView tvCountDown;
    public final TextView tvDownload;
    public final TextView tvNet;
    public final TextView tvResolution;

    /**
     * Private, so instances come only from bind and each has passed all of bind's non-null checks;
     * bind passes the same root object as both rootView and menuRoot.
     */
    private DialogPhoneGamePlayMenuBinding(ConstraintLayout rootView, ConstraintLayout clResolutionList, FrameLayout collapsedMenu, BLConstraintLayout expandMenu, ImageView ivDownload, ImageView ivNet, ImageView ivQuit, ImageView ivResolution, LinearLayout llDownload, LinearLayout llNet, LinearLayout llQuit, LinearLayout llResolution, BLLinearLayout llResolutionList, ConstraintLayout menuRoot, RecyclerView rvResolution, BLTextView tvClose, TextView tvCollapsedNet, TextView tvCountDown, TextView tvDownload, TextView tvNet, TextView tvResolution) {
        this.rootView = rootView;
        this.clResolutionList = clResolutionList;
        this.collapsedMenu = collapsedMenu;
        this.expandMenu = expandMenu;
        this.ivDownload = ivDownload;
        this.ivNet = ivNet;
        this.ivQuit = ivQuit;
        this.ivResolution = ivResolution;
        this.llDownload = llDownload;
        this.llNet = llNet;
        this.llQuit = llQuit;
        this.llResolution = llResolution;
        this.llResolutionList = llResolutionList;
        this.menuRoot = menuRoot;
        this.rvResolution = rvResolution;
        this.tvClose = tvClose;
        this.tvCollapsedNet = tvCollapsedNet;
        this.tvCountDown = tvCountDown;
        this.tvDownload = tvDownload;
        this.tvNet = tvNet;
        this.tvResolution = tvResolution;
    }

    @Override // b1.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_*
     * attributes are dropped and the caller attaches the view itself.
     */
    public static DialogPhoneGamePlayMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent the
     * addView call throws NullPointerException.
     */
    public static DialogPhoneGamePlayMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the inflated root rather than the parent,
        // which is what bind needs; a non-null parent still supplies LayoutParams.
        final View root = inflater.inflate(R.layout.dialog_phone_game_play_menu, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the returned binding already refers to views
            // inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this layout. A missing required child ends in NullPointerException
     * naming that child's id, and a root that is not a ConstraintLayout fails the cast further
     * down with ClassCastException.
     */
    public static DialogPhoneGamePlayMenuBinding bind(View rootView) {
        // id always holds the id currently being looked up, so when the nesting falls through it
        // names the first view that was missing. Example: if ivQuit is absent, id was set to
        // R.id.ivQuit just before its lookup and the exception names ivQuit; the later views are
        // never checked.
        int id = R.id.clResolutionList;
        // Lookups are nested so each one runs only after all earlier ones succeeded, in the same
        // order as the constructor's parameters.
        ConstraintLayout clResolutionList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clResolutionList);
        if (clResolutionList != null) {
            id = R.id.collapsedMenu;
            FrameLayout collapsedMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.collapsedMenu);
            if (collapsedMenu != null) {
                id = R.id.expandMenu;
                BLConstraintLayout expandMenu = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.expandMenu);
                if (expandMenu != null) {
                    id = R.id.ivDownload;
                    ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDownload);
                    if (ivDownload != null) {
                        id = R.id.ivNet;
                        ImageView ivNet = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNet);
                        if (ivNet != null) {
                            id = R.id.ivQuit;
                            ImageView ivQuit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivQuit);
                            if (ivQuit != null) {
                                id = R.id.ivResolution;
                                ImageView ivResolution = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivResolution);
                                if (ivResolution != null) {
                                    id = R.id.llDownload;
                                    LinearLayout llDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDownload);
                                    if (llDownload != null) {
                                        id = R.id.llNet;
                                        LinearLayout llNet = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNet);
                                        if (llNet != null) {
                                            id = R.id.llQuit;
                                            LinearLayout llQuit = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llQuit);
                                            if (llQuit != null) {
                                                id = R.id.llResolution;
                                                LinearLayout llResolution = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llResolution);
                                                if (llResolution != null) {
                                                    id = R.id.llResolutionList;
                                                    BLLinearLayout llResolutionList = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.llResolutionList);
                                                    if (llResolutionList != null) {
                                                        // Cast only after the twelve lookups above succeed;
                                                        // id is not updated here because the root needs no
                                                        // lookup, and a root of another type throws
                                                        // ClassCastException at this point.
                                                        ConstraintLayout menuRoot = (ConstraintLayout) rootView;
                                                        id = R.id.rvResolution;
                                                        RecyclerView rvResolution = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvResolution);
                                                        if (rvResolution != null) {
                                                            id = R.id.tvClose;
                                                            BLTextView tvClose = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvClose);
                                                            if (tvClose != null) {
                                                                id = R.id.tvCollapsedNet;
                                                                TextView tvCollapsedNet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCollapsedNet);
                                                                if (tvCollapsedNet != null) {
                                                                    id = R.id.tvCountDown;
                                                                    TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountDown);
                                                                    if (tvCountDown != null) {
                                                                        id = R.id.tvDownload;
                                                                        TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                                                                        if (tvDownload != null) {
                                                                            id = R.id.tvNet;
                                                                            TextView tvNet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNet);
                                                                            if (tvNet != null) {
                                                                                id = R.id.tvResolution;
                                                                                TextView tvResolution = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvResolution);
                                                                                if (tvResolution != null) {
                                                                                    // menuRoot is passed twice, once as the private root
                                                                                    // and once as the public menuRoot field.
                                                                                    return new DialogPhoneGamePlayMenuBinding(menuRoot, clResolutionList, collapsedMenu, expandMenu, ivDownload, ivNet, ivQuit, ivResolution, llDownload, llNet, llQuit, llResolution, llResolutionList, menuRoot, rvResolution, tvClose, tvCollapsedNet, tvCountDown, tvDownload, tvNet, tvResolution);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
