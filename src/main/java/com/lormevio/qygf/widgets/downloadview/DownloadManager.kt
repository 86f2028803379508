/*
 * Tracks app package downloads keyed by URL, runs them through the OkDownload library, and then
 * installs or launches the result. Each DownloadTask is stored in downloadInfos under its url, and
 * every listener registered for that url hears its state changes through notifyListeners. A click
 * goes to performClickByStatus, which picks start, pause, install or launch from the task's
 * integer state. startDownload builds an OkDownload request whose callbacks rewrite that state.
 * Manual pauses are saved as comma-separated task ids in shared preferences, and tasks that fail
 * while offline wait in pendingDownloads until NetworkChangeReceiver sees a connection.
 */
package com.lormevio.qygf.widgets.downloadview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import download.DownloadListener
import download.DownloadParams
import download.DownloadTask
import com.liulishuo.okdownload.DownloadTask as DownloadRequest
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import download.StartListenerInvoker
import app.util.AppDirs
import util.ToastUtils
import app.ui2.AppHelper
import app.ui2.PackageUtils
import app.ui2.SharedPrefs

object DownloadManager {

    /**
     * Returns this same object, so callers can write DownloadManager.instance.
     */
    val instance: DownloadManager get() = this


    /**
     * Keyed by download url; startDownload and createDownloadInfo add entries, and pauseDownload
     * reads the stored request from here.
     */
    val downloadInfos: MutableMap<String, DownloadTask> = mutableMapOf()
    /**
     * Listener lists per url; removeListener deletes a list once it is empty, so a missing key
     * means nobody is listening.
     */
    val downloadListeners: MutableMap<String, MutableList<DownloadListener>> = mutableMapOf()

    /**
     * taskEnd fills this when a download fails with no network; NetworkChangeReceiver restarts the
     * tasks and then empties it.
     */
    val pendingDownloads = ArrayList<DownloadTask>()


    val mainHandler: Handler = Handler(Looper.getMainLooper())


    fun getDownloadInfo(downloadKey: String): DownloadTask? {
        return downloadInfos[downloadKey]
    }

    /**
     * 添加下载监听器
     */
    fun addListener(downloadKey: String, listener: DownloadListener) {
        // contains uses equals, so adding the same listener twice keeps only one entry.
        val listeners = downloadListeners[downloadKey]
        if (listeners == null) {
            downloadListeners[downloadKey] = mutableListOf(listener)
        } else {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * 移除下载监听器
     */
    fun removeListener(downloadKey: String, listener: DownloadListener) {
        // Removing a listener that is not in the list leaves the list unchanged; a list left empty
        // is dropped from the map.
        downloadListeners[downloadKey]?.run {
            remove(listener)
            if (isEmpty()) {
                downloadListeners.remove(downloadKey)
            }
        }
    }

    /**
     * 根据状态进行点击操作
     */
    fun performClickByStatus(downloadParams: DownloadParams?) {
        // The url is the lookup key; when nothing is registered, a fresh task is built from the
        // params, and it is stored in downloadInfos only once startDownload runs.
        downloadParams?.run {
            val downloadKey = downloadUrl
            var downloadTask = getDownloadInfo(downloadKey)
            if (downloadTask == null) {
                downloadTask = DownloadTask()
                downloadTask.url = downloadParams.downloadUrl
                downloadTask.fileName = downloadParams.downloadFileName
                downloadTask.filePath = downloadParams.apkPackageName.orEmpty()
            }
            // States 10, 40 and 60 start, 20 and 30 pause, 80 installs and 90 launches; any other
            // state, such as 11 while queued, does nothing.
            when (downloadTask.state) {
                10, 40, 60
                -> startDownload(downloadTask)
                20, 30
                -> pauseDownload(downloadTask)
                80
                -> installApk(downloadTask)
                90
                -> if (downloadTask.filePath.isNotEmpty()) {
                    PackageUtils.launchApp(downloadTask.filePath)
                } else {
                    ToastUtils.show("无法启动,包名为空~")
                }

            }
        } ?: Log.e("DownloadManager", "downloadParams is null ,cannot performClickByStatus!")

    }

    fun performDownloadAction(downloadParams: DownloadParams?) {
        // The cast throws ClassCastException when a non-null params is some other DownloadParams
        // type; a null passes through and is logged.
        val params = downloadParams as PhoneGamePlayActivity.GameIntentProvider?
        params?.run {
            val downloadKey = downloadUrl
            var downloadTask = getDownloadInfo(downloadKey)
            if (downloadTask == null) {
                downloadTask = DownloadTask()
                downloadTask.url = downloadUrl
                downloadTask.fileName = downloadFileName
                downloadTask.filePath = apkPackageName.orEmpty()
            }
            when {
                // Only a task for which isWaiting is true is started; every other task is left
                // alone.
                downloadTask.isWaiting
                -> startDownload(downloadTask)
                else -> {
                }
            }
        } ?: Log.e("DownloadManager", "downloadParams is null ,cannot performDownloadAction!")


    }

    fun getStatusText(downloadKey: String): String {
        val value = getDownloadInfo(downloadKey)?.state
        // For 20 or 30 the label is the task's progressText; an unknown key gives a null state and
        // falls to the default label.
        val result = when (value) {
            20, 30
            -> {
                val percent = getDownloadInfo(downloadKey)?.progressText
                common.StringUtils.nullToEmpty(percent)
            }
            11 -> "等待中"
            40 -> "继续"
            80 -> "安装"
            90 -> "启动"
            60 -> "点击重试"
            else -> "下载"
        }
        return result
    }

    fun setDownloadApkInfo(downloadTask: DownloadTask) {

        // 包名为空或不以 com 开头时，从安装包中读取包名
        if (downloadTask.filePath.isEmpty() || !downloadTask.filePath.startsWith("com")) {
            // The archive at savePath is parsed; for example, an empty filePath with a readable
            // archive ends with filePath set to the archive's package name, while an unreadable or
            // missing archive leaves filePath unchanged.
            val downloadFilePath = downloadTask.savePath


            var apkInfo: PackageUtils.AppInfo2? = null
            val mPackageMgr = AppHelper.getApplication().packageManager



            // A blank path or a missing package manager skips parsing and leaves apkInfo null.
            if (!PackageUtils.isBlank(downloadFilePath) && mPackageMgr != null) {
                val packInfo: PackageInfo? =
                    mPackageMgr.getPackageArchiveInfo(downloadFilePath, 0)
                if (packInfo != null) {
                    val appInfo = packInfo.applicationInfo
                    // 指向安装包文件
                    appInfo.sourceDir = downloadFilePath
                    appInfo.publicSourceDir = downloadFilePath

                    val packageName = packInfo.packageName
                    // loadLabel and loadIcon read resources through sourceDir, which is why both
                    // dirs were pointed at the archive first.
                    val appName = appInfo.loadLabel(mPackageMgr).toString()
                    val appIcon = appInfo.loadIcon(mPackageMgr)
                    val apkDir = appInfo.sourceDir
                    val versionName = packInfo.versionName
                    val versionCode = packInfo.versionCode
                    // Bit 1 of ApplicationInfo.flags is ApplicationInfo.FLAG_SYSTEM.
                    val isSystemApp = appInfo.flags and 1 != 0
                    apkInfo = PackageUtils.AppInfo2(
                        packageName, appName, appIcon, apkDir, versionName, versionCode, isSystemApp
                    )
                }
            }
            if (apkInfo != null) {
                // Only the package name from the parsed info is kept on the task.
                downloadTask.filePath = apkInfo.packageName
            }
            Log.e(
                "DownloadManager",
                "setDownloadApkInfo  apkInfo = $apkInfo downloadFilePath = ${downloadTask.savePath} packageName =${downloadTask.filePath}"
            )
        }
    }


    /**
     * 安装包
     */
    fun installApk(downloadInfo: DownloadTask?) {
        if (downloadInfo == null) {
            Log.e("DownloadManager", "downloadInfo is null , cannot install")
            return
        }

        Log.e("DownloadManager", "安装  ${downloadInfo.fileName}")


        val downloadFilePath = downloadInfo.savePath
        //判断文件是否存在
        val appFile = java.io.File(downloadFilePath)
        // A missing file resets the task to state 10 and fires onIdle, so the next click through
        // performClickByStatus downloads it again.
        if (!appFile.exists()) {
            Log.d(
                "DownloadManager", "downloadFilePath doesn't exist ,path : $downloadFilePath"

            )
            ToastUtils.show("安装包不存在,请重新下载")
            downloadInfo.state = 10
            notifyListeners(downloadInfo) { it.onIdle() }
        } else {

            // Resolving the package name first lets a later state-90 click launch the installed
            // app.
            setDownloadApkInfo(downloadInfo)
            var file: java.io.File? = null
            if (!PackageUtils.isBlank(downloadFilePath)) {
                file = java.io.File(downloadFilePath)
            }


            if (file != null && file.exists()) {
                val intent = Intent(Intent.ACTION_VIEW)
                // The authority is AppHelper.name, which must match a FileProvider declared in the
                // manifest, or getUriForFile throws IllegalArgumentException.
                val data = FileProvider.getUriForFile(
                    AppHelper.getApplication(), AppHelper.name, file
                )
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                AppHelper.getApplication().grantUriPermission(
                    AppHelper.getApplication().packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                intent.setDataAndType(data, "application/vnd.android.package-archive")
                // FLAG_ACTIVITY_NEW_TASK is needed because the installer is started from the
                // application context and not from an Activity.
                AppHelper.getApplication()
                    .startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }


    }


    /**
     * 启动下载任务
     */
    fun startDownload(downloadTask: DownloadTask?) {

        if (downloadTask == null) {
            Log.e("DownloadManager", "downloadInfo is null , cannot start")
            return
        }
        // The url is both the request url and the key in downloadInfos and downloadListeners.
        val downloadKey = downloadTask.url

        val downloadFileName = downloadTask.fileName
        // lastUpdate is the sort key NetworkChangeReceiver uses when it restarts pending tasks.
        downloadTask.lastUpdate = System.currentTimeMillis()
        val downloadDir = getDownloadDir2()
        //创建请求
        val builder = DownloadRequest.Builder(downloadKey, downloadDir, downloadFileName)
        // Progress callbacks arrive at most every 100 ms, setPassIfAlreadyCompleted(false) keeps
        // an already complete file from being reported finished without a run, and the file is
        // fetched over one connection.
        builder.setMinIntervalMillisCallbackProcess(100)
        builder.setPassIfAlreadyCompleted(false)
        builder.setConnectionCount(1)
        val request = builder.build()

        // Each call builds a new listener that captures this downloadTask, so callbacks update the
        // task passed in rather than one looked up again.
        val listener = object : DownloadListener1() {

            override fun taskStart(task: DownloadRequest, model: Listener1Assist.Listener1Model) {
                // A started task is no longer a manual pause.
                removePausedTask(task.id)
                // getStatusText shows state 20 as a progress label, and a click on it pauses.
                downloadTask.state = 20
                notifyListeners(downloadTask, StartListenerInvoker)
            }

            override fun retry(task: DownloadRequest, cause: ResumeFailedCause) {
                Log.e(
                    "DownloadManager",
                    "retry fileName = ${downloadTask.fileName} taskId = ${task.id} , cause = $cause"
                )
                // A retry only asks views to redraw; state and sizes stay unchanged.
                notifyListeners(downloadTask, ProgressInvalidateAction)
            }

            override fun connected(
                task: DownloadRequest, blockCount: Int, currentOffset: Long, totalLength: Long
            ) {
                // currentOffset is the byte count already on disk, so a resumed download reports
                // its progress from there rather than from zero.
                downloadTask.downloadedSize = currentOffset
                downloadTask.totalSize = totalLength
                notifyListeners(downloadTask, ProgressInvalidateAction)
            }

            override fun progress(task: DownloadRequest, currentOffset: Long, totalLength: Long) {
                downloadTask.state = 30
                downloadTask.downloadedSize = currentOffset
                downloadTask.totalSize = totalLength
                // Example: 5 MB of 20 MB passes both numbers to ProgressUpdateAction; for clicks,
                // state 30 acts like 20.
                notifyListeners(downloadTask, ProgressUpdateAction(currentOffset, totalLength))
            }

            override fun taskEnd(
                task: DownloadRequest,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                Log.d(
                    "DownloadManager",
                    "taskEnd fileName = ${downloadTask.fileName}  taskId = ${task.id} cause = $cause realCause = $realCause"
                )
                // pauseDownload cancels the request, so a manual pause arrives here as CANCELED.
                when (cause) {
                    // 下载完成，记录包名后通知安装
                    EndCause.COMPLETED -> {
                        // State 80 makes the next click install, and the package name is read from
                        // the finished archive before listeners hear of it.
                        downloadTask.state = 80
                        setDownloadApkInfo(downloadTask)
                        notifyListeners(downloadTask, ConnectionStateAction)
                    }
                    // 手动暂停，重启后不自动下载
                    EndCause.CANCELED -> {
                        downloadTask.state = 40
                        // The id goes into download_paused_tasks, and taskStart removes it again.
                        savePausedTask(task.id)
                        notifyListeners(downloadTask, PauseNotifyAction)
                    }
                    else -> {
                        // Without a network the task waits for NetworkChangeReceiver; any other
                        // failure offers a retry.
                        if (!app.ui2.NetworkUtils.isNetworkConnected(BasicApp.context)) {
                            // Both branches leave a state that a click restarts: 40 resumes, and
                            // 60 is labelled as a retry.
                            downloadTask.state = 40
                            pendingDownloads.add(downloadTask)
                            notifyListeners(downloadTask, PausePropagateAction)
                        } else {
                            downloadTask.state = 60
                            notifyListeners(downloadTask) { it.onError() }
                        }
                    }
                }
            }

            override fun connectTrialStart(
                task: DownloadRequest, requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                Log.d(
                    "DownloadManager",
                    "connectTrialStart fileName = ${downloadTask.fileName}  taskId = ${task.id} requestHeaderFields =$requestHeaderFields"
                )
            }

            override fun connectTrialEnd(
                task: DownloadRequest,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                Log.d(
                    "DownloadManager",
                    "connectTrialEnd fileName = ${downloadTask.fileName}  taskId = ${task.id} responseCode =$responseCode"

                )
            }

            override fun fetchEnd(task: DownloadRequest, index: Int, contentLength: Long) {
                Log.d(
                    "DownloadManager",
                    "fetchEnd fileName = ${downloadTask.fileName}  taskId = ${task.id} contentLength =$contentLength"

                )
            }

            override fun downloadFromBeginning(task: DownloadRequest, info: BreakpointInfo, cause: ResumeFailedCause) {
                // 更新任务模型，已开始过的任务记为重试
                super.downloadFromBeginning(task, info, cause)
                Log.d(
                    "DownloadManager",
                    "downloadFromBeginning fileName = ${downloadTask.fileName}  taskId = ${task.id} info =$info"
                )
            }


        }

        // 加入下载队列
        // The dispatcher skips a request that is already completed or that conflicts with one
        // queued or running.
        request.enqueue(listener)
        // When isPending(request) is false, the state is not changed here.
        if (OkDownload.with().downloadDispatcher().isPending(request)) {
            Log.d(
                "DownloadManager",
                "fileName : ${downloadTask.fileName} taskId : ${request.id} is pending"
            )
            // A request that the dispatcher queues behind running ones shows state 11, labelled
            // waiting, until taskStart sets 20.
            downloadTask.state = 11
            notifyListeners(downloadTask) { it.onWaiting() }
        }
        // Storing the OkDownload request as gameInfo lets pauseDownload cancel it later, and
        // registering the task makes later clicks on the same url reuse it.
        downloadTask.gameInfo = request
        downloadInfos[downloadKey] = downloadTask
    }

    /**
     * Both pause-list methods lock on DownloadManager, so their read-modify-write of the stored
     * string cannot interleave. Example: an empty list plus id 5 stores "5", then id 7 stores
     * "5,7"; saving 5 again would store "5,7,5".
     */
    @Synchronized
    fun savePausedTask(id: Int) {
        val value = getPausedTasks()
        val newValue = if (value.isEmpty()) id.toString() else "$value,$id"
        SharedPrefs.getInstance().putString("download_paused_tasks", newValue)
    }


    /**
     * Splits the stored list, drops the first matching id and writes the list back only if it
     * changed; removing 5 from "5,7" stores "7", and removing 7 from "7" stores an empty string.
     */
    @Synchronized
    fun removePausedTask(id: Int) {
        val value = getPausedTasks()
        if (value.isEmpty()) return
        val idList = value.split(",").toMutableList()
        if (idList.contains(id.toString())) {
            idList.remove(id.toString())
            val newValue = idList.joinToString(",")
            SharedPrefs.getInstance().putString("download_paused_tasks", newValue)
        }
    }

    /**
     * Handles a connectivity broadcast; pending tasks are restarted only when the active network
     * is connected, in the order AppDirs.compare gives on lastUpdate.
     */
    class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no network activeNetworkInfo is null, and the safe call then skips the whole
            // block.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.isConnected == true) { //----表示网络连接正常
                // list is the same object as pendingDownloads, so sorting reorders the shared list
                // itself.
                val list = pendingDownloads
                if (list.isNotEmpty()) {
                    if (list.size > 1) {
                        //按更新时间排序
                        list.sortWith { o1, o2 -> return@sortWith AppDirs.compare(o1.lastUpdate, o2.lastUpdate) }
                    }
                    for (downloadTask in list) {
                        // Each task starts only if isWaiting holds; the list is cleared afterwards
                        // either way, so skipped tasks are dropped from it.
                        if (downloadTask.isWaiting) {
                            startDownload(downloadTask)
                        }
                    }

                    pendingDownloads.clear()
                }

            }
        }
    }

    /**
     * Only cancels the request stored on the registered task; the change to state 40 arrives later
     * in taskEnd, and a url that was never started has no request, so nothing happens.
     */
    fun pauseDownload(downloadInfo: DownloadTask) {
        Log.e("DownloadManager", "暂停  ${downloadInfo.fileName}")
        val downLoadUrl = downloadInfo.url
        val tmpInfo = downloadInfos[downLoadUrl]
        tmpInfo?.gameInfo?.run {
            // 取消下载任务
            cancel()
        }
    }

    /**
     * Registers a task with the given state, replacing any task already stored under the same url.
     */
    fun createDownloadInfo(downloadParams: DownloadParams, state: Int): DownloadTask {
        val downLoadInfo = DownloadTask()
        downLoadInfo.url = downloadParams.downloadUrl
        downLoadInfo.fileName = downloadParams.downloadFileName
        downLoadInfo.filePath = downloadParams.apkPackageName.orEmpty()
        downLoadInfo.state = state
        downloadInfos[downLoadInfo.url] = downLoadInfo
        return downLoadInfo
    }

    /**
     * Runs callBack on each listener registered for the task's url, in the order they were added;
     * with none registered it does nothing. Callers pass either a lambda or an action object such
     * as ProgressUpdateAction.
     */
    fun notifyListeners(
        downloadInfo: DownloadTask,
        callBack: Function1<DownloadListener, Unit>
    ) {
        downloadListeners[downloadInfo.url]?.run {
            forEach(callBack::invoke)
        }
    }

    /**
     * The directory AppDirs gives for the app context; startDownload puts each file there under
     * the task's fileName.
     */
    fun getDownloadDir2(): String {
        val context = BasicApp.context
        val downLoadDir = AppDirs.getDownloadDir(context)
        return downLoadDir

    }

    /**
     * Returns the raw comma-separated id string written by savePausedTask and removePausedTask.
     */
    fun getPausedTasks(): String {
        return SharedPrefs.getInstance().getString("download_paused_tasks")
    }
}
