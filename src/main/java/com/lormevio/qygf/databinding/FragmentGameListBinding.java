/*
 * Binds the fragment_game_list layout to a BLLinearLayout root holding a PageRefreshLayout and a
 * RecyclerViewAtViewPager2. bind finds the two children by id and throws with the missing id if
 * either is absent. The inflate overloads create the tree, optionally attaching it to a parent
 * first.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLLinearLayout;
import com.lormevio.qygf.widgets.RecyclerViewAtViewPager2;
import com.sjyaz.qygf.R;

public final class FragmentGameListBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final PageRefreshLayout page;
    public final RecyclerViewAtViewPager2 rvList;

    private FragmentGameListBinding(BLLinearLayout rootView, PageRefreshLayout page, RecyclerViewAtViewPager2 rvList) {
        this.rootView = rootView;
        this.page = page;
        this.rvList = rvList;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGameListBinding bind(View rootView) {
        // page is searched as a descendant of the root, unlike the layouts whose root itself
        // serves as page.
        int id = R.id.page;
        PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (pageRefreshLayout != null) {
            id = R.id.rvList;
            RecyclerViewAtViewPager2 recyclerViewAtViewPager2 = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAtViewPager2 != null) {
                // The root is cast only after both lookups succeed, so a missing child is reported
                // before any type mismatch of the root.
                return new FragmentGameListBinding((BLLinearLayout) rootView, pageRefreshLayout, recyclerViewAtViewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGameListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the root, not the parent, reaches
        // bind; adding it to the parent happens separately below.
        View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
