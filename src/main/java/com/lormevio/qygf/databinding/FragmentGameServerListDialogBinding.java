/*
 * Binds the fragment_game_server_list_dialog layout, a BLLinearLayout root, to seven typed
 * children: a server content block, close container and icon, a nested PageRefreshLayout, an
 * all-servers list and two labels for the newest server's name and time. bind checks them in
 * declaration order and throws with the id of the first one missing. inflate creates the tree,
 * optionally attaches it to a parent, and binds it.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentGameServerListDialogBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final BLConstraintLayout clServerContent;
    public final FrameLayout flClose;
    public final ImageView ivClose;
    /**
     * Unlike layouts whose root doubles as page, this refresh layout is a separate child found by
     * id.
     */
    public final PageRefreshLayout page;
    public final RecyclerView rvAllServer;
    public final BLTextView tvNewServerName;
    public final BLTextView tvNewServerTime;

    private FragmentGameServerListDialogBinding(BLLinearLayout rootView, BLConstraintLayout clServerContent, FrameLayout flClose, ImageView ivClose, PageRefreshLayout page, RecyclerView rvAllServer, BLTextView tvNewServerName, BLTextView tvNewServerTime) {
        this.rootView = rootView;
        this.clServerContent = clServerContent;
        this.flClose = flClose;
        this.ivClose = ivClose;
        this.page = page;
        this.rvAllServer = rvAllServer;
        this.tvNewServerName = tvNewServerName;
        this.tvNewServerTime = tvNewServerTime;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGameServerListDialogBinding bind(View rootView) {
        // The resource id is cl_server_content while the field is clServerContent, so renaming one
        // side alone breaks the lookup. With seven nested checks, id always holds the last
        // attempted lookup when the throw is reached.
        int id = R.id.cl_server_content;
        BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (bLConstraintLayout != null) {
            id = R.id.flClose;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.ivClose;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.page;
                    PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (pageRefreshLayout != null) {
                        id = R.id.rvAllServer;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.tvNewServerName;
                            BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                            if (bLTextView != null) {
                                id = R.id.tvNewServerTime;
                                BLTextView bLTextView2 = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                if (bLTextView2 != null) {
                                    // tvNewServerName and tvNewServerTime share a type, so their
                                    // positional order here must match the constructor, or the
                                    // name and time labels swap silently.
                                    return new FragmentGameServerListDialogBinding((BLLinearLayout) rootView, bLConstraintLayout, frameLayout, imageView, pageRefreshLayout, recyclerView, bLTextView, bLTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameServerListDialogBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params are inherited and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentGameServerListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that its own root is returned for bind; any attaching
        // is done explicitly afterwards.
        View root = inflater.inflate(R.layout.fragment_game_server_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
