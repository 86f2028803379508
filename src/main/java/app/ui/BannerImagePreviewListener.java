/*
 * Opens a full-screen preview of one banner's image. For a given position it reads that
 * InviteBanner's image path from the pager's data and wraps it in a single LocalMedia. It then
 * opens PictureSelector's preview with GlideImageLoader as the image engine. pager supplies the
 * data and view supplies the Context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import app.ui2.GlideImageLoader;
import kotlin.collections.CollectionsKt;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.qygf.bean.res.InviteBanner;
import com.zhpan.bannerview.BannerViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImagePreviewListener implements BannerViewPager.b_2 {
    public final BannerViewPager pager;
    public final BannerViewPager view;

    public BannerImagePreviewListener(BannerViewPager pager, BannerViewPager view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public final void c(int position) {
        Intrinsics.checkNotNullParameter(this.pager, "$bannerViewPager");
        Intrinsics.checkNotNullParameter(this.view, "$this_apply");
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(((InviteBanner) pager.getData().get(position)).getImage());
        Context context = view.getContext();
        // The cast requires the view's Context to be an Activity; any other Context type throws
        // ClassCastException here.
        PictureSelector selector = PictureSelector.create((Activity) context);
        PictureSelectionPreviewModel preview = selector.openPreview();
        GlideImageLoader imageLoader = GlideImageLoader.InstanceHolder.instance;
        preview.setImageEngine(imageLoader);
        // With a one-item list, index 0 starts the preview on that only image.
        preview.startActivityPreview(0, false, CollectionsKt.arrayListOf(new LocalMedia[]{localMedia}));
    }
}
