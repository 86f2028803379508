/*
 * Binds the fragment_game_recommend layout to nine typed view fields. The root must be a
 * PageRefreshLayout, which is stored as both rootView and page. Beneath it sit a banner pager, a
 * middle section with title, "more" label and list, a collapsing toolbar, a tab strip and a
 * ViewPager2. bind resolves eight children by id in a fixed order and throws naming the first one
 * missing. inflate builds the tree detached, optionally attaches it, then binds it.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lormevio.qygf.widgets.SlidingTabLayout3;
import com.sjyaz.qygf.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentGameRecommendBinding implements ViewBinding {
    private final PageRefreshLayout rootView;
    public final BannerViewPager bannerView;
    public final ConstraintLayout clMiddleContent;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * page is not looked up by id; bind fills it with the cast root.
     */
    public final PageRefreshLayout page;
    public final RecyclerView rvMiddleList;
    public final SlidingTabLayout3 tabLayout;
    public final TextView tvMiddleTitle;
    public final TextView tvMore;
    public final ViewPager2 viewPager;

    private FragmentGameRecommendBinding(PageRefreshLayout rootView, BannerViewPager bannerView, ConstraintLayout clMiddleContent, CollapsingToolbarLayout collapsingToolbarLayout, PageRefreshLayout page, RecyclerView rvMiddleList, SlidingTabLayout3 tabLayout, TextView tvMiddleTitle, TextView tvMore, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.clMiddleContent = clMiddleContent;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.page = page;
        this.rvMiddleList = rvMiddleList;
        this.tabLayout = tabLayout;
        this.tvMiddleTitle = tvMiddleTitle;
        this.tvMore = tvMore;
        this.viewPager = viewPager;
    }

    @Override
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentGameRecommendBinding bind(View rootView) {
        // Lookups run banner, middle content, toolbar, list, tabs, title, more, pager. If only
        // tabLayout is absent, id still holds R.id.tabLayout at the throw, and the message names
        // it.
        int id = R.id.bannerView;
        BannerViewPager bannerViewPager = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
        if (bannerViewPager != null) {
            id = R.id.clMiddleContent;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = R.id.collapsingToolbarLayout;
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                if (collapsingToolbarLayout != null) {
                    // The root is cast after the first three children are found. A
                    // non-PageRefreshLayout root with those children present raises
                    // ClassCastException instead of the missing-view exception.
                    PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) rootView;
                    id = R.id.rvMiddleList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.tabLayout;
                        SlidingTabLayout3 slidingTabLayout3 = (SlidingTabLayout3) ViewBindings.findChildViewById(rootView, id);
                        if (slidingTabLayout3 != null) {
                            id = R.id.tvMiddleTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.tvMore;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager2 != null) {
                                        // pageRefreshLayout is passed twice, filling rootView and
                                        // page. The two TextViews must stay in tvMiddleTitle,
                                        // tvMore order, because swapping same-typed arguments
                                        // still compiles but binds the wrong views.
                                        return new FragmentGameRecommendBinding(pageRefreshLayout, bannerViewPager, constraintLayout, collapsingToolbarLayout, pageRefreshLayout, recyclerView, slidingTabLayout3, textView, textView2, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGameRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the recommend layout's root, which it casts to
        // PageRefreshLayout; receiving the parent would break that cast.
        View root = inflater.inflate(R.layout.fragment_game_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
