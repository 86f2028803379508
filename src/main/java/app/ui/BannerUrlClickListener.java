/*
 * Handles a banner position by reading that BannerInfo from the pager's data. It passes the
 * banner's URL and name, together with the view's Context, to linkHandler.N.
 */
package app.ui;

import android.content.Context;

import com.lormevio.qygf.bean.res.BannerInfo;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class BannerUrlClickListener implements BannerViewPager.b_2 {
    public final BannerViewPager pager;
    public final BannerViewPager view;

    public BannerUrlClickListener(BannerViewPager pager, BannerViewPager view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public final void c(int position) {
        Intrinsics.checkNotNullParameter(this.pager, "$bannerViewPager");
        Intrinsics.checkNotNullParameter(this.view, "$this_apply");
        Collection data = pager.getData();
        Intrinsics.checkNotNullExpressionValue(data, "bannerViewPager.data");
        // Skips an empty list or a position at or past the end; for example, position 3 with 3
        // banners does nothing.
        if (!data.isEmpty() && position < pager.getData().size()) {
            BannerInfo bannerInfo = (BannerInfo) pager.getData().get(position);
            androidx.appcompat.widget.j_2 linkHandler = androidx.appcompat.widget.j_2.i;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            linkHandler.N(context, bannerInfo.getUrl(), bannerInfo.getName());
        }
    }
}
