package app.phone;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lormevio.qygf.ui.act.GameDetailActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

import app.preview.PreviewModel;
import app.preview.PreviewSelector;
import app.ui2.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a full-screen preview of the banner images, starting at the clicked page.
 */
public final class BannerClickListener implements BannerViewPager.OnPageClickListener {
    public final BannerViewPager bannerView;
    public final ArrayList banners;

    public BannerClickListener(BannerViewPager bannerViewPager, ArrayList arrayList) {
        this.bannerView = bannerViewPager;
        this.banners = arrayList;
    }

    @Override
    public final void onPageClick(int position) {
        View bannerViewPager = this.bannerView;
        ArrayList arrayList = this.banners;
        GameDetailActivity.Companion companion = GameDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(bannerViewPager, "$this_apply");
        Context context = bannerViewPager.getContext();
        // open the clicked banner image in the full-screen preview
        PreviewSelector previewSelector = new PreviewSelector((Activity) context);
        PreviewModel previewModel = new PreviewModel(previewSelector);
        GlideImageLoader glideImageLoader = GlideImageLoader.InstanceHolder.instance;
        previewModel.config.imageEngine = glideImageLoader;
        // position indexes banners directly, so the list must match the banner pages in order.
        previewModel.startPreview(position, arrayList);
    }
}
