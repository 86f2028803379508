package app.ui;

import android.content.Context;
import android.view.View;

import com.lormevio.qygf.bean.res.BannerInfo;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the clicked banner's URL and name to the link handler.
 */
public final class BannerUrlClickListener implements BannerViewPager.b_2 {
    public final BannerViewPager pager;
    public final BannerViewPager view;

    public BannerUrlClickListener(BannerViewPager bannerViewPager, BannerViewPager view) {
        this.pager = bannerViewPager;
        this.view = view;
    }

    @Override
    public final void c(int position) {
        BannerViewPager bannerViewPager = this.pager;
        View this_apply = this.view;
        int i = DiscoverFragment.DEFAULT_TAB_INDEX;
        Intrinsics.checkNotNullParameter(bannerViewPager, "$bannerViewPager");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Collection data = bannerViewPager.getData();
        Intrinsics.checkNotNullExpressionValue(data, "bannerViewPager.data");
        // An empty list or an out-of-range position ignores the click instead of throwing on get.
        if (!data.isEmpty() && position < bannerViewPager.getData().size()) {
            BannerInfo bannerInfo = (BannerInfo) bannerViewPager.getData().get(position);
            androidx.appcompat.widget.j_2 linkHandler = androidx.appcompat.widget.j_2.i;
            Context context = this_apply.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            linkHandler.N(context, bannerInfo.getUrl(), bannerInfo.getName());
        }
    }
}
