/*
 * Chrome client for the service WebView that drives the page progress bar and opens a system file
 * chooser for upload fields. The pending file callback is kept in activity.filePathCallback, and
 * the chooser is started with activity.fileChooserRequestCode.
 */
package app.phone

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.phone2.hide
import app.phone2.show
import com.lormevio.qygf.databinding.ActivityBasicWebBinding
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity

/**
 * 行为：进度条显示/隐藏 + 文件选择器回调存取。
 */
class OnlineServiceChromeClient(
    private val activity: OnlineServiceWebActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val pb = (activity.mViewBind as ActivityBasicWebBinding).progressBar
        // At 100 the bar hides; below 100, a gone bar is shown again and set to the value, so 40
        // shows 40.
        if (newProgress >= 100) pb.hide() else {
            if (pb.visibility == View.GONE) pb.show()
            pb.progress = newProgress
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Answers any earlier pending callback with null before replacing it, so no chooser
        // request is left unanswered.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback

        return try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            val acceptTypes = fileChooserParams?.acceptTypes
            val mimeType = if (acceptTypes != null && acceptTypes.isNotEmpty() && !acceptTypes[0].isNullOrEmpty()) {
                acceptTypes[0]
            } else {
                "*/*"
            }
            intent.type = mimeType

            if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }

            activity.startActivityForResult(
                Intent.createChooser(intent, "选择文件"),
                activity.fileChooserRequestCode
            )
            true
        } catch (e: Exception) {
            // On failure the stored callback gets null and is cleared, and returning false reports
            // the request as not handled here.
            activity.filePathCallback?.onReceiveValue(null)
            activity.filePathCallback = null
            false
        }
    }
}
