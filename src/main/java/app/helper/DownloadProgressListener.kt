/*
 * Mirrors download progress into a percentage TextView and the ProgressBar, and toasts and logs
 * errors; start, completion and cancel do nothing.
 */
package app.helper

import android.widget.ProgressBar
import android.widget.TextView
import download.DownloadListener
import java.io.File
import util.ToastUtils

class DownloadProgressListener(
    private val textView: TextView,
    private val progressBar: ProgressBar
) : DownloadListener {

    override fun start() {
    }

    override fun onProgress(max: Int, progress: Int) {
        // Float division keeps the fraction, so progress 50 of max 200 gives 0.25 * 100 = 25.
        val percentage = (progress.toFloat() / max * 100).toInt()
        textView.text = "$percentage%"
        progressBar.progress = percentage
    }

    override fun onComplete(apkFile: File) {
    }

    override fun onError(e: Throwable) {
        ToastUtils.show("应用升级失败：${e.message}")
        "应用更新 error ${e.message}".logD()
    }

    override fun cancel() {
    }
}
