package app.checklink

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.helper.ScreenShotCache
import app.helper.VipGradeCache
import app.helper.loadVipImageCoroutine
import app.phone2.PhoneScreenBinding
import app.phone2.ScaledBitmapListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lormevio.qygf.bean.res.PhoneInstance
import com.sjyaz.qygf.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Image loading on Glide. A model may be a URL or path (String), a resource id (Int), a Drawable,
 * a Bitmap or null; radius arguments are in dp unless a name says px.
 */
object ImageLoader {

    /** Loads [model]; [errDrawable] shows while loading and on failure; corners round by [radius] dp. */
    @JvmStatic
    @JvmOverloads
    fun load(iv: ImageView, model: Any?, errDrawable: Int? = null, radius: Int = 0) {
        loadRoundedPx(iv, model, dpToPx(iv, radius), errDrawable)
    }

    /** A phone row's icon: the image of the phone's grade. */
    @JvmStatic
    fun load(iv: ImageView, phone: PhoneInstance) = loadPhoneIcon(iv, phone)

    @JvmStatic
    @JvmOverloads
    fun loadImage(iv: ImageView, model: Any?, errDrawable: Int? = null, radius: Int = 0) =
        load(iv, model, errDrawable, radius)

    @JvmStatic
    fun loadUrl(iv: ImageView, url: String?) {
        Glide.with(iv).load(url).into(iv)
    }

    /** An avatar: the default avatar shows while loading and when there is none. */
    @JvmStatic
    fun loadWithOptions(iv: ImageView, url: String?) = load(iv, url, R.drawable.ic_mine_avatar)

    /** A drawable resource; an animated one (GIF) plays. */
    @JvmStatic
    fun loadDrawable(iv: ImageView, resId: Int) {
        Glide.with(iv).load(resId).into(iv)
    }

    @JvmStatic
    fun loadGif(iv: ImageView, resId: Int) = loadDrawable(iv, resId)

    /** Like [load], with the corner radius already in px. */
    @JvmStatic
    @JvmOverloads
    fun loadRoundedPx(iv: ImageView, model: Any?, radiusPx: Int, errDrawable: Int? = null) {
        var request = Glide.with(iv).loadModel(model)
        // Only real resource ids (package byte set) are used; anything else shows no placeholder.
        if (errDrawable != null && errDrawable ushr 24 != 0) {
            request = request.placeholder(errDrawable).error(errDrawable)
        }
        request.rounded(radiusPx).into(iv)
    }

    /**
     * The grade image for [gradeName], from the grade list cache. Until the cache holds it the
     * plain VIP background shows and the grade list is fetched for this view.
     */
    @JvmStatic
    fun loadGradeIcon(iv: ImageView, gradeName: String?) {
        val name = gradeName.orEmpty()
        val url = VipGradeCache.getGradeImage(name)
        if (url.isNotEmpty()) {
            loadUrl(iv, url)
            return
        }
        Glide.with(iv).clear(iv)
        iv.setImageResource(R.drawable.shape_vip_bg)
        if (name.isEmpty()) return
        iv.ownerScope()?.launch {
            try {
                loadVipImageCoroutine(name, iv)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun loadPhoneIcon(iv: ImageView, phone: PhoneInstance?) = loadGradeIcon(iv, phone?.gradeName)

    @JvmStatic
    fun loadPhoneImage(iv: ImageView, phone: PhoneInstance?) = loadGradeIcon(iv, phone?.gradeName)

    @JvmStatic
    fun loadVipLevel(iv: ImageView, phone: PhoneInstance?) = loadGradeIcon(iv, phone?.gradeName)

    /**
     * The phone's screenshot. With [loadRemote] false a cached scaled copy is shown if there is
     * one; otherwise the latest screenshot URL is loaded (the cached copy stays as placeholder)
     * and ScaledBitmapListener caches the new one. With no screenshot yet the view is cleared.
     */
    @JvmStatic
    fun loadScreenshot(iv: ImageView, phone: PhoneInstance, loadRemote: Boolean, radius: Int) {
        val code = phone.instanceCode
        val snapshot = ScreenShotCache.getTaskByCode(code)
        val cached: Bitmap? = ScreenShotCache.bitmapCache.get(code)
        val radiusPx = dpToPx(iv, radius)
        val manager = Glide.with(iv)
        if (snapshot == null || (!loadRemote && cached != null)) {
            iv.setTag(R.id.phone_screen_load_state, null)
            if (cached == null) {
                manager.clear(iv)
                iv.setImageDrawable(null)
            } else {
                manager.asBitmap().load(cached).rounded(radiusPx).into(iv)
            }
            return
        }
        val state = PhoneScreenBinding(code, snapshot.version)
        iv.setTag(R.id.phone_screen_load_state, state)
        var request = manager.asBitmap().load(snapshot.url)
            .listener(ScaledBitmapListener(iv, state, code, snapshot))
        if (cached != null) {
            request = request.placeholder(BitmapDrawable(iv.resources, cached))
        }
        request.rounded(radiusPx).into(iv)
    }

    @JvmStatic
    fun loadPhoneScreen(iv: ImageView, phone: PhoneInstance, loadRemote: Boolean, radius: Int) =
        loadScreenshot(iv, phone, loadRemote, radius)

    /** [isCache] true: the cached copy will do; false: load the latest screenshot. */
    @JvmStatic
    fun loadScreen(iv: ImageView, phone: PhoneInstance, isCache: Boolean, radius: Int) =
        loadScreenshot(iv, phone, !isCache, radius)

    private fun RequestManager.loadModel(model: Any?): RequestBuilder<Drawable> = when (model) {
        is Int -> load(model)
        is Drawable -> load(model)
        is Bitmap -> load(model)
        else -> load(model)
    }

    private fun <T> RequestBuilder<T>.rounded(radiusPx: Int): RequestBuilder<T> =
        if (radiusPx > 0) transform(CenterCrop(), RoundedCorners(radiusPx)) else this

    private fun dpToPx(iv: ImageView, dp: Int): Int =
        if (dp <= 0) 0 else (dp * iv.resources.displayMetrics.density + 0.5f).toInt()

    /** The scope of the view's lifecycle owner (its fragment view or activity), if any. */
    private fun ImageView.ownerScope(): CoroutineScope? {
        findViewTreeLifecycleOwner()?.let { return it.lifecycleScope }
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is LifecycleOwner) return ctx.lifecycleScope
            ctx = ctx.baseContext
        }
        return null
    }
}
