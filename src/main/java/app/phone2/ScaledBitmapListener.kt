/*
 * Glide callback that stores a width-capped RGB_565 copy of each loaded screenshot in
 * ScreenShotCache.bitmapCache under code. Its callbacks return true for a stale request, which
 * tells Glide not to update the target.
 */
package app.phone2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import app.helper.PhoneScreenShotSnapshot
import app.helper.ScreenShotCache
import com.sjyaz.qygf.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import kotlin.math.roundToInt
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ScaledBitmapListener(
    private val imageView: ImageView,
    private val loadState: PhoneScreenBinding,
    private val code: String,
    private val expectedInfo: PhoneScreenShotSnapshot
) : RequestListener<Bitmap> {

    /**
     * A request is current only while the view's tag is still this binding and the cached task's
     * version equals the expected one.
     */
    private fun isViewStillCurrent(): Boolean =
        (imageView.getTag(R.id.phone_screen_load_state) == loadState)
                && (ScreenShotCache.getTaskByCode(code)?.version == expectedInfo.version)

    // Caches a scaled copy of the loaded bitmap; returns true when the view is stale
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        if (!isViewStillCurrent()) {
            return true
        }

        // Empty codes and zero-sized bitmaps are not cached but are still shown.
        if (code.isNotEmpty() && resource.width > 0 && resource.height > 0) {
            val maxWidth = 360
            // A 1080x1920 bitmap gives width 360, scale 1/3 and height 640; narrower bitmaps keep
            // their size.
            val targetWidth = resource.width.coerceAtMost(maxWidth)
            val scale = targetWidth.toFloat() / resource.width

            // At least 1, so createBitmap never receives a zero height for very wide images.
            val targetHeight = (resource.height * scale).roundToInt().coerceAtLeast(1)
            val scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(scaledBitmap)

            // A null source rect draws the whole bitmap scaled into the destination, with
            // filtering for smoother downscaling.
            canvas.drawBitmap(
                resource,
                null,
                Rect(0, 0, targetWidth, targetHeight),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            )

            ScreenShotCache.bitmapCache.put(code, scaledBitmap)
        }

        // False lets Glide put the original full-size bitmap into the target.
        return false
    }

    // Returns true when the view is stale
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean = !isViewStillCurrent()
}
