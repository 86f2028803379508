/*
 * Fetches the VIP grade list with a POST on the IO dispatcher, refreshes VipGradeCache with it,
 * and shows the image for the given level name in the view. The request runs in a child async
 * whose context adds a job from AppDirs.createJob().
 */
package app.helper

import android.widget.ImageView
import kotlinx.coroutines.async
import app.checklink.ImageLoader
import app.util.AppDirs
import com.drake.net.internal.NetDeferred
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun CoroutineScope.loadVipImageCoroutine(vipLevelName: String, vipImg: ImageView) {
    val res =
        NetDeferred(
            async(
                Dispatchers.IO + AppDirs.createJob(),
                block = VipLevelListRequest(
                    path = "order/grade-list",
                    tag = null,
                    block = null
                )
            )
        ).await()
    // An empty list leaves both the cache and the view as they were.
    if (res.isNotEmpty()) {
        VipGradeCache.updateVipGradeImages(res)
        val imageUrl = VipGradeCache.getGradeImage(vipLevelName)
        // No image is cached for this level name, so the view shows the local drawable.
        if (imageUrl.isEmpty()) {
            vipImg.setImageResource(R.drawable.shape_vip_bg)
        } else {
            ImageLoader.loadUrl(vipImg, imageUrl)
        }
    }
}
