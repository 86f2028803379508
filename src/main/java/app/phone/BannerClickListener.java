/*
 * Opens the tapped banner image in the picture selector's full-screen preview, starting at the
 * tapped page and using the shared Glide image loader as the preview's image engine.
 */
package app.phone;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

import app.ui2.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements BannerViewPager.OnPageClickListener {
    public final BannerViewPager bannerView;
    public final ArrayList banners;

    public BannerClickListener(BannerViewPager bannerView, ArrayList banners) {
        this.bannerView = bannerView;
        this.banners = banners;
    }

    @Override
    public final void onPageClick(int position) {
        Intrinsics.checkNotNullParameter(bannerView, "$this_apply");
        // The context is cast to Activity below, so this listener must only be attached to a
        // banner inside an Activity, or the cast throws; position indexes into banners.
        Context context = bannerView.getContext();
        // open the clicked banner image in the full-screen preview
        PictureSelectionPreviewModel previewModel = PictureSelector.create((Activity) context).openPreview();
        GlideImageLoader glideImageLoader = GlideImageLoader.InstanceHolder.instance;
        previewModel.setImageEngine(glideImageLoader);
        previewModel.startActivityPreview(position, false, banners);
    }
}
