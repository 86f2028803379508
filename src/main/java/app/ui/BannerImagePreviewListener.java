package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ui2.GlideImageLoader;
import kotlin.collections.CollectionsKt;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.qygf.bean.res.InviteBanner;
import com.zhpan.bannerview.BannerViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a full-screen image preview of the clicked invite banner.
 */
public final class BannerImagePreviewListener implements BannerViewPager.b_2 {
    public final BannerViewPager pager;
    public final BannerViewPager view;

    public BannerImagePreviewListener(BannerViewPager bannerViewPager, BannerViewPager view) {
        this.pager = bannerViewPager;
        this.view = view;
    }

    @Override
    public final void c(int position) {
        BannerViewPager bannerViewPager = this.pager;
        View this_apply = this.view;
        int i = InviteBannerFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(bannerViewPager, "$bannerViewPager");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // Only the clicked banner goes into the preview list, so the preview starts at index 0 of
        // a one-item list.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(((InviteBanner) bannerViewPager.getData().get(position)).getImage());
        Context context = this_apply.getContext();
        // The view's context must be an Activity, or this cast throws.
        PictureSelector selector = PictureSelector.create((Activity) context);
        PictureSelectionPreviewModel preview = selector.openPreview();
        // The image loader is set before the preview is started.
        GlideImageLoader imageLoader = GlideImageLoader.InstanceHolder.instance;
        preview.setImageEngine(imageLoader);
        preview.startActivityPreview(0, false, CollectionsKt.arrayListOf(new LocalMedia[]{localMedia}));
    }
}
