/*
 * Binds the fragment_game_web layout, a ConstraintLayout root, to a nested PageRefreshLayout, a
 * game list and a title label. bind looks the three up by id, in that order, and throws naming the
 * first missing one. The inflate overloads produce the tree, attach it to a parent if asked, and
 * pass the root to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class FragmentGameWebBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PageRefreshLayout page;
    public final RecyclerView rvGameList;
    public final TextView tvTitle;

    private FragmentGameWebBinding(ConstraintLayout rootView, PageRefreshLayout page, RecyclerView rvGameList, TextView tvTitle) {
        this.rootView = rootView;
        this.page = page;
        this.rvGameList = rvGameList;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGameWebBinding bind(View rootView) {
        // A missing page stops the search at once. The message then names R.id.page, even if
        // rvGameList and tvTitle are also absent.
        int id = R.id.page;
        PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (pageRefreshLayout != null) {
            id = R.id.rvGameList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tvTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast to ConstraintLayout only after all three children resolve,
                    // so a root of another type fails with ClassCastException at this point.
                    return new FragmentGameWebBinding((ConstraintLayout) rootView, pageRefreshLayout, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameWebBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets default inflation without parent layout params and
        // the caller must attach it.
        return inflate(inflater, null, false);
    }

    public static FragmentGameWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent.
        // attachToParent then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_game_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
