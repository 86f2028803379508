/*
 * Binds the fragment_game_category layout to typed view fields. inflate builds the layout
 * detached, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * required child by id and throws if one is absent. The root must itself be a PageRefreshLayout
 * and fills both rootView and page; a second, nested PageRefreshLayout and two RecyclerViews are
 * found beneath it.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class FragmentGameCategoryBinding implements ViewBinding {
    private final PageRefreshLayout rootView;
    public final PageRefreshLayout gamePage;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    public final PageRefreshLayout page;
    public final RecyclerView rvCategoryList;
    public final RecyclerView rvGameList;

    private FragmentGameCategoryBinding(PageRefreshLayout rootView, PageRefreshLayout gamePage, PageRefreshLayout page, RecyclerView rvCategoryList, RecyclerView rvGameList) {
        this.rootView = rootView;
        this.gamePage = gamePage;
        this.page = page;
        this.rvCategoryList = rvCategoryList;
        this.rvGameList = rvGameList;
    }

    @Override
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentGameCategoryBinding bind(View rootView) {
        // id is reassigned before every lookup, so a null result makes the throw below name that
        // exact view. For example, a layout lacking rvGameList fails with R.id.rvGameList.
        int id = R.id.gamePage;
        PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (pageRefreshLayout != null) {
            // The root is cast only after gamePage is found. A root of another type raises
            // ClassCastException, not the missing-view exception.
            PageRefreshLayout pageRefreshLayout2 = (PageRefreshLayout) rootView;
            id = R.id.rv_category_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.rvGameList;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView2 != null) {
                    return new FragmentGameCategoryBinding(pageRefreshLayout2, pageRefreshLayout, pageRefreshLayout2, recyclerView, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGameCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent,
        // which bind requires; the parent, if any, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_game_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
