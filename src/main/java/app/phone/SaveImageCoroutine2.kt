/*
 * Downloads an image from a URL and decodes it. It then inserts the image into MediaStore images,
 * with a title and description built from the app name. Finally it shows a success or failure
 * toast on the main thread.
 */
package app.phone

import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import util.ToastUtils
import com.lormevio.qygf.ui.act.MineServiceActivity
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImage(imageUrl: String, context: Context, mineService: MineServiceActivity) {
    try {
        val url = URL(imageUrl)
        val inputStream = url.openConnection().getInputStream()
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

        val imageTitle = mineService.getString(com.drake.brv.R.string.app_name) + "客服二维码图片"
        val description = mineService.getString(com.drake.brv.R.string.app_name) + "客服二维码"
        // A null result from insertImage is turned into an exception, so it ends in the failure
        // toast like any error from the download or decoding.
        MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap,
            imageTitle,
            description
        ) ?: throw IllegalStateException("Image could not be inserted")

        withContext(Dispatchers.Main) {
            ToastUtils.showToast("图片已保存至您的相册")
        }
    } catch (e: Exception) {
        // 处理保存图片时出现的异常
        withContext(Dispatchers.Main) {
            ToastUtils.showToast("图片保存相册失败,请截屏保存")
        }
    }
}
