/*
 * Image loading for PictureSelector done with Glide: each method gets Glide's request manager for
 * the given context, builds a request and sends it into the ImageView. Pause and resume act on
 * that same per-context manager, so they affect the requests started for that context.
 * InstanceHolder gives one shared loader.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

import com.sjyaz.qygf.R;

/**
 * Every method returns without touching the ImageView when the context is no longer a live
 * activity (PictureSelector's ActivityCompatHelper.assertValidRequest).
 */
public final class GlideImageLoader implements ImageEngine {
    /**
     * Holder idiom: the loader is built when InstanceHolder is first initialized, which the JVM
     * does once, so no locking is needed.
     */
    public static final class InstanceHolder {
        public static final GlideImageLoader instance = new GlideImageLoader();
    }

    @Override
    public final void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no size override, Glide sizes the decode from the ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public final void resumeRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Restarts requests that pauseRequests stopped for the same context.
        Glide.with(context).resumeRequests();
    }

    @Override
    public final void pauseRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Stops in-flight requests for this context until resumeRequests is called.
        Glide.with(context).pauseRequests();
    }

    /**
     * Loads a bitmap at 180 by 180, which sizeMultiplier 0.5 halves to 90 by 90 pixels. It then
     * center-crops it, rounds the corners with radius 8 and shows ps_image_placeholder until the
     * image arrives.
     */
    @Override
    public final void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // 180, 180 is fixed here, whereas the five-argument loadImage passes the caller's width and
        // height in the same position.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f);
        // Both transformations go in one call so they are wrapped together in a single
        // MultiTransformation.
        request.transform(new CenterCrop(), new RoundedCorners(8)).placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public final void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // width and height go to override as pixels, so Glide decodes at that size and not at the
        // view's.
        Glide.with(context)
                .load(url)
                .override(width, height).into(imageView);
    }

    @Override
    public final void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200 by 200 and are center-cropped to fill the cell, with the same
        // placeholder as album covers.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .override(200, 200);
        request.centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }
}
