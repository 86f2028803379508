package app.ui

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步加载游戏图标
 */
suspend fun GameWebMoreFragment.loadGameIcon() {
    // The URL is read before switching to the IO thread.
    val iconUrl = game.gameIcon
    // 在 IO 线程中获取图标位图
    shareThumb = withContext(Dispatchers.IO) {
        // Only the bitmap load runs on IO; shareThumb is assigned after resuming.
        loadIconBitmap(iconUrl)
    }
}

/**
 * Loads the icon at url as a bitmap; blocks, so it must run off the main thread.
 */
private fun GameWebMoreFragment.loadIconBitmap(url: String): Bitmap =
    Glide.with(requireContext()).asBitmap().load(url).submit().get()
