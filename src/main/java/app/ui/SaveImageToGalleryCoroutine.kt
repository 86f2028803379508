/*
 * Downloads an image from a URL, decodes it and inserts it into the MediaStore gallery. It then
 * shows a success or failure toast on the main thread.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.drake.brv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import util.ToastUtils

suspend fun InviteBannerFragment.saveImageToGallery(imageUrl: String, context: Context) {
    try {
        val imageUrl = URL(imageUrl)
        // A null decode result becomes an exception so that it reaches the failure toast.
        val bitmap = imageUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("Image could not be decoded")
        val contentResolver = context.contentResolver
        // insertImage returns null when the insert fails, and that case also goes to the catch
        // block.
        MediaStore.Images.Media.insertImage(
            contentResolver, bitmap, getString(R.string.app_name) + "邀请活动",
            getString(R.string.app_name) + "邀请活动"
        ) ?: throw IllegalStateException("Image could not be inserted")
        //保存成功
        withContext(Dispatchers.Main) {
            ToastUtils.toast("图片已保存至您的相册")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ToastUtils.toast("图片保存相册失败,请截屏保存")
        }
    }
}
