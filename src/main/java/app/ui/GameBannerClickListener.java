/*
 * Handles a banner position by taking that GameRecommendBannerInfo from the pager's data. If the
 * banner's game has an id, it opens GameDetailActivity for that id. Otherwise it passes the
 * banner's URL and name to linkHandler.N. An empty list, or a position at or past its end, does
 * nothing.
 */
package app.ui;

import android.content.Context;

import com.lormevio.qygf.bean.res.game.GameRecommendBannerInfo;
import com.lormevio.qygf.ui.act.GameDetailActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class GameBannerClickListener implements BannerViewPager.b_2 {
    public final BannerViewPager pager;
    public final BannerViewPager view;

    public GameBannerClickListener(BannerViewPager pager, BannerViewPager view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public final void c(int position) {
        Intrinsics.checkNotNullParameter(this.pager, "$bannerViewPager");
        Intrinsics.checkNotNullParameter(this.view, "$this_apply");
        Collection data = pager.getData();
        Intrinsics.checkNotNullExpressionValue(data, "bannerViewPager.data");
        if (!data.isEmpty() && position < pager.getData().size()) {
            GameRecommendBannerInfo bannerInfo = (GameRecommendBannerInfo) pager.getData().get(position);
            boolean hasGameId;
            // Any id of length one or more counts as present; only a zero-length id falls through
            // to the URL branch.
            if (bannerInfo.getGameData().getId().length() > 0) {
                hasGameId = true;
            } else {
                hasGameId = false;
            }
            if (hasGameId) {
                GameDetailActivity.Companion companion = GameDetailActivity.Companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                companion.start(context, bannerInfo.getGameData().getId());
                // The return keeps the game-detail path from also reaching the URL handler below.
                return;
            }
            androidx.appcompat.widget.j_2 linkHandler = androidx.appcompat.widget.j_2.i;
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            linkHandler.N(context2, bannerInfo.getUrl(), bannerInfo.getName());
        }
    }
}
