package browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.Activity
import util.ToastUtils

/**
 * Opens [url] (an APK download link) in the phone's browser, which then downloads it.
 */
fun openBrowserDownloadLink(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ToastUtils.show("未找到可以打开下载链接的浏览器")
    }
}
