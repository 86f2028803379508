/*
 * startDownload decides whether the caller's download callback may run. It looks up any existing
 * task by URL and may record a tracking event. For a new or waiting task it checks the URL and the
 * network and asks for confirmation on mobile data. bindDownloadView gives a progress view its
 * params and a click listener built from the same params.
 */
package download

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.phone2.gameEventTrack
import app.ui2.CommonDialogs
import app.ui2.NetworkUtils
import common.StringUtils
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView
import com.sjyaz.qygf.R
import util.ToastUtils

/**
 * 开始游戏下载
 *
 * @param callBack 可以开始下载时执行
 */
fun startDownload(
    context: Context,
    downloadParams: DownloadParams,
    callBack: () -> Unit
) {
    val url = downloadParams.downloadUrl
    val downloadInfo = DownloadManager.getDownloadInfo(url)
    // True when no task exists or the task is waiting (state 10 or 40); for any other state the
    // checks below are skipped and callBack runs at once.
    val flag = !(downloadInfo != null && !downloadInfo.isWaiting)
    val gameId = downloadParams.gameId
    // No event is tracked for state 30. No task, 10 or 40 map to "2", 80 to "3" and 90 to "1";
    // other states map to empty and send nothing.
    if (downloadInfo == null || downloadInfo.state != 30) {
        val status = if (downloadInfo == null) {
            "2"
        } else {
            when (downloadInfo.state) {
                10, 40 -> "2"
                80 -> "3"
                90 -> "1"
                else -> ""
            }
        }
        // Tracking also needs the context to be a LifecycleOwner.
        if (status.isNotEmpty() && context is LifecycleOwner) {
            context.gameEventTrack(status, gameId)
        }
    }
    if (flag) {
        // An empty or invalid URL shows a toast and returns without running callBack.
        if (url.isEmpty() || !StringUtils.isValidUrl(url)) {
            ToastUtils.show("无法下载，下载链接异常")
            return
        }
        // 网络不可用
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.show(context.getString(R.string.net_un_known_host_error))
            return
        }

        // On mobile data, callBack runs only from the dialog's positive button; cancelling never
        // runs it. The size appears in parentheses only when non-empty.
        if (NetworkUtils.isMobileConnected(context)) {
            CommonDialogs.showConfirmDialog(
                context = context,
                icon = R.drawable.ic_action_tip,
                title = "温馨提示",
                content = "您正在使用流量下载游戏${if (downloadParams.downloadFileSize.isEmpty()) "" else "(" + downloadParams.downloadFileSize + ")"}",
                negativeTxt = "取消",
                positiveTxt = "流量下载",
                highLightContent = downloadParams.downloadFileSize,
                positiveCallBack = { callBack() }
            )
            return
        }
    }
    // Reached when flag is false or the network is not mobile.
    callBack()
}

/**
 * 绑定下载视图
 */
fun DownloadProgressView.bindDownloadView(
    context: Context,
    downloadParams: DownloadParams
) {
    setData(downloadParams)
    // The view and its DownloadClickListener share the same downloadParams instance.
    setOnClickListener(DownloadClickListener(context, downloadParams, this))
}
