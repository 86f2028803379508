/*
 * Downloads an image from a URL, saves it to the device gallery through MediaStore and shows a
 * toast with the outcome. The download and the save run in the caller's context, so run must be
 * called off the main thread; only the toasts switch to Main.
 */
package app.phone

import android.graphics.BitmapFactory
import android.provider.MediaStore
import kotlinx.coroutines.withContext
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity
import kotlinx.coroutines.Dispatchers
import java.net.URL
import util.ToastUtils

/**
 * 原处于 OnlineServiceWebActivity 内部的保存图片协程体。
 * 行为：从 url 拉取 Bitmap，写入系统相册并回调 Toast。
 */
class SaveImageCoroutine(
    private val url: String,
    private val activity: OnlineServiceWebActivity
) {

    suspend fun run() {
        try {
            val bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            // insertImage returns null when the insert fails, which selects the failure toast.
            val saved = MediaStore.Images.Media.insertImage(
                activity.contentResolver,
                bitmap,
                "IMG_${System.currentTimeMillis()}",
                "From WebView"
            )
            withContext(Dispatchers.Main) {
                ToastUtils.toast(if (saved != null) "图片已保存至您的相册" else "保存失败")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ToastUtils.toast("保存失败")
            }
        }
    }
}
