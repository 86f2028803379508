/*
 * Keeps one in-memory queue of file upload tasks and moves them one at a time through local file
 * checks, MD5 hashing and an object-storage upload, then sends each finished upload either for
 * recording or for a server sync. Every state change goes through updateState, which calls the
 * task's listeners and writes the task as JSON to its own record file. processNextUpload starts
 * the first WAITING task only when no task is parsing, preparing or in progress, and the success
 * and parse-failure handlers call it again so the queue keeps draining. Each started task carries
 * a token taken from generation, and callbacks whose token no longer matches are dropped. Server
 * task ids in syncingTaskIds are polled every five seconds by startSyncCheck until the list is
 * empty, and app icons take a separate suspending upload path.
 */
package app.helper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import app.ui2.GsonUtil
import app.util.AppDirs
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.bean.OssCredentialInfo
import com.lormevio.qygf.net.api.ServerApi
import com.lormevio.qygf.bean.res.UploadTaskResult
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * OSS文件上传帮助类
 * 同一时间只允许上传一个文件。
 */
object FileUploadOssHelper {
    /**
     * Exposed as a static field so Java callers can reach the object.
     */
    @JvmField val instance = this
    /**
     * Shared queue of every known task; processNextUpload takes the first WAITING entry, so
     * insertion order decides which task runs next. In this object, entries are only removed by
     * cancelUpload.
     */
    val uploadTasks = ArrayList<UploadInfo>()
    /**
     * Stays null until createClient gets a non-empty endpoint; uploadAppIcon and cancelUpload skip
     * the client call while it is null.
     */
    var ossClient: OSSClient? = null
    /**
     * The running poll loop; startSyncCheck starts a new loop only when this is null or no longer
     * active.
     */
    private var syncScope: NetCoroutineScope? = null
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Server task ids still waiting for a final sync result; they are joined with commas into one
     * poll request and removed once a final result arrives or the task is canceled.
     */
    val syncingTaskIds = ArrayList<String>()
    /**
     * Called after the states PARSING_ERROR, SYNC_COMPLETED, SYNC_FAILED and RECORD_COMPLETED.
     */
    var syncCallback: ((UploadInfo)->Unit)? = null

    /**
     * Makes the client on the first upload, at the endpoint that the server's upload credential
     * names; [UploadCredentialProvider] then fetches a credential for the client's requests.
     */
    fun createClient() {
        if (ossClient != null) return
        // execute sends the request on the calling thread and waits for the response, so this
        // method belongs on a background thread.
        val endpoint = Net.post(ServerApi.MINE_GET_UPLOAD_DATA).execute<OssCredentialInfo>().endpoint
        // A null or empty endpoint leaves the client null, so the next call asks the server again.
        if (!endpoint.isNullOrEmpty()) ossClient = OSSClient(BasicApp.context, endpoint, UploadCredentialProvider())
    }

    /**
     * 处理同步结果
     * @param taskResult 同步结果
     * @param state 最终状态（成功或失败）
     */
    private fun handleSyncResult(taskResult: UploadTaskResult, state: Int) {
        // The id is dropped first so the next poll no longer asks about it, even when no task in
        // uploadTasks matches, for example after a cancel.
        syncingTaskIds.remove(taskResult.taskId)

        // Server results are matched to local tasks through uploadPhoneTaskId.
        val uploadInfo = uploadTasks.find {
            it.uploadPhoneTaskId == taskResult.taskId
        }
        uploadInfo?.let {
            it.uploadSyncTime = System.currentTimeMillis()
            updateState(uploadInfo, state)
        }
    }

    /**
     * 上传APP资源文件(图标)
     */
    suspend fun uploadAppIcon(appInfo: AppInfo) {
        Log.d(
            "FileOssHelper",
            "uploadAppIconOss  " + appInfo.appIconOssFileName + " thread = " + Thread.currentThread().name
        )

        // A non-empty URL means the icon was already uploaded or found, so nothing is sent again.
        if (!appInfo.apkIconUrl.isNullOrEmpty()) {
            Log.d("FileOssHelper", "uploadAppIconOss apkIconUrl isn't empty , return!")
            return
        }
        val icon = appInfo.apkIcon
        val ossFileName = appInfo.appIconOssFileName
        val objectKey = "uploadFile/" + ossFileName
        try {
            // The existence check is a network call; if it throws, the catch below swallows the
            // error and apkIconUrl stays empty.
            if (ossClient?.doesObjectExist("example-bucket", objectKey) == true) {
                //文件已存在
                "FileOssHelper uploadAppIconOss 文件已存在 thread = " + Thread.currentThread().name

                // The URL is built from the object key alone, with no upload.
                appInfo.apkIconUrl =
                    "https://download.app.example/" + objectKey //TODO domain no hardcode
                //上传图标和其他部分没啥关系，直接终结此方法。
                return
            } else {
                //上传文件.
                if (icon == null) {
                    // Without a drawable there is nothing to upload; apkIconUrl stays empty, so a
                    // later call tries again.
                    return
                }

                //上传前记得保存图片文件
                val appIconFile: File = saveIconFile(icon, appInfo.appIconOssFileName)
                    ?: return


                //生成上传缓存路径
                var recordPath: String = AppDirs.getOssCachePath(BasicApp.context)
                // This directory holds the resumable upload checkpoints and has to exist before
                // the request is made.
                val recordFile = File(recordPath)
                if (!recordFile.exists()) {
                    recordFile.mkdirs()
                }

                //上传图标
                "FileOssHelper uploadAppIconOss 准备上传" +
                        appIconFile.absolutePath

                // Pairs the object key with the local PNG and the checkpoint directory, so an
                // interrupted upload can continue from its recorded parts.
                val resumableUploadRequest = ResumableUploadRequest(
                    "example-bucket", objectKey,
                    appIconFile.absolutePath, recordPath
                )
                //setDeleteUploadOnCancelling：false为取消时不删除断点记录
                resumableUploadRequest.setDeleteUploadOnCancelling(false)
                // Suspends until UploadIconCallback resumes the continuation, or resumes at once
                // when there is no client.
                suspendCoroutine<Unit> { continuation ->
                    ossClient?.asyncResumableUpload(
                        resumableUploadRequest,
                        UploadIconCallback(
                            appInfo,
                            objectKey,
                            appIconFile,
                            continuation
                        )
                    ) ?: continuation.resume(Unit)
                }

            }
        } catch (e: Exception) {
            // Any failure ends the call quietly and leaves apkIconUrl empty.
            e.printStackTrace()
        }
    }



    /**
     * 保存图标为PNG文件，失败时返回null
     */
    private fun saveIconFile(icon: Drawable, fileName: String): File? {
        return try {
            // Icons are written under cacheDir/app_icon by file name, so a later save with the
            // same name overwrites the earlier file.
            val file = File(File(BasicApp.context.cacheDir, "app_icon").apply { mkdirs() }, fileName)
            FileOutputStream(file).use {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                icon.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Handles a finished object upload; token is the generation value that processNextUpload
     * captured when it started this task.
     */
    fun onUploadSuccess(
        uploadInfo: UploadInfo, objectKey: String,
        owner: LifecycleOwner?, token: Long
    ) {
        // Late callbacks from an older generation or a canceled task end here, so they cannot
        // change state.
        if (isStaleUpload(uploadInfo, owner, token)) return

        //更新文件上传成功状态
        updateState(uploadInfo, UploadState.COMPLETED)
        //上传OSS成功并获得URL
        val fileUrl = "https://download.app.example/$objectKey"
        "FileOssHelper 上传成功 " + uploadInfo.uploadFileName;
        //文件上传后，获得URL，然后发送回服务器
        uploadInfo.fileUrl = fileUrl;

        // Record uploads go to RecordUploadJob with no error handler here; other uploads go to
        // SyncUploadInfoJob, whose failures store a reason and set SYNC_FAILED.
        if (uploadInfo.isForRecord){
            //上传成功，提交服务器分析
            scope(block = RecordUploadJob(uploadInfo))
        } else {
            scope(block = SyncUploadInfoJob(uploadInfo, owner)).catch {
                if (it is ResponseException) {
                    // For an HTTP error response, the response body text becomes the failure
                    // reason.
                    uploadInfo.uploadFailReason = it.response.body?.string().orEmpty()
                } else {
                    uploadInfo.uploadFailReason = "${it.message}"
                }
                //上传失败，更新状态
                updateState(uploadInfo, UploadState.SYNC_FAILED)
            }
        }

        // COMPLETED is not a busy state, so the next WAITING task can start while the sync request
        // is still running.
        processNextUpload(owner)
    }

    /**
     * 取消上传
     */
    fun cancelUpload(uploadInfo: UploadInfo?) {
        if (uploadInfo == null) {
            return
        }
        val state = uploadInfo.uploadTaskState
        // A paused resumable upload has no running task to cancel, so it is aborted on an IO
        // thread because the abort call goes over the network.
        if (state == UploadState.PAUSED && uploadInfo.uploadResumeTask != null) {
            //暂停中的断点上传直接中止
            scope(Dispatchers.IO) {
                ossClient?.abortResumableUpload(uploadInfo.uploadResumeTask)
            }
        } else {
            //取消上传，同时删除断点上传缓存
            if (uploadInfo.uploadResumeTask != null) {
                // Must be set before cancel() so that cancelling also deletes the checkpoint data.
                uploadInfo.uploadResumeTask.setDeleteUploadOnCancelling(true)
            }
            if (uploadInfo.uploadTask != null) {
                uploadInfo.uploadTask.cancel()
            }
        }
        // CANCELED is set before anything else so pending callbacks stop: updateState ignores the
        // task, isStaleUpload treats it as stale, and saveUploadRecord skips it.
        uploadInfo.uploadTaskState = UploadState.CANCELED
        uploadTasks.removeIf { it == uploadInfo }

        // Removing the id keeps the poll loop from asking about a task that no longer exists
        // locally.
        if (uploadInfo.uploadPhoneTaskId.isNotEmpty() && syncingTaskIds.contains(uploadInfo.uploadPhoneTaskId)) {
            syncingTaskIds.remove(uploadInfo.uploadPhoneTaskId)
        }

        val recordPath: String = getRecordPath(uploadInfo)
        // Deletes the task's JSON record so the task is not found again after it was canceled.
        AppDirs.deleteFile(recordPath)
    }

    /**
     * 启动同步检查
     */
    fun startSyncCheck(owner: LifecycleOwner) {
        // Nothing to poll, so no loop is started.
        if (isSyncQueueEmpty) {
            return
        }
        // Only one poll loop runs at a time.
        if (syncScope?.isActive != true) {
            // Bound to the owner's lifecycle and run on the main dispatcher, so handleSyncResult
            // changes the shared lists on the main thread.
            syncScope = owner.scopeNetLife(dispatcher = Dispatchers.Main) {
                while (!isSyncQueueEmpty) {
                    val taskResults: MutableList<UploadTaskResult> =
                        Post<MutableList<UploadTaskResult>>("order/get-instance-task-status") {
                            // All pending ids go into one request; for ids a and b the query value
                            // is "a,b".
                            addQuery("task_code", syncingTaskIds.joinToString(","))
                        }.await()
                    if (taskResults.isNotEmpty()) {
                        for (taskResult in taskResults) {
                            // Status 1 maps to SYNC_COMPLETED and status 2 to SYNC_FAILED; any
                            // other status leaves the id queued for the next poll.
                            if (taskResult.status == 1) {
                                //完成
                                handleSyncResult(taskResult, UploadState.SYNC_COMPLETED)
                            } else if (taskResult.status == 2) {
                                //失败
                                handleSyncResult(taskResult, UploadState.SYNC_FAILED)
                            }
                        }
                    }
                    // Waits 5000 ms between polls; the loop ends once every id has a final result.
                    withIO { delay(5000) }
                }

                // Cleared when done so a later startSyncCheck can start a new loop.
                syncScope?.cancel()
                syncScope = null
            }
            // A failed request also clears the scope, so a later call can start polling again.
            syncScope?.catch { e ->
                syncScope?.cancel()
                syncScope = null
            }
        }
    }

    /**
     * 获取文件记录路径
     * @param uploadInfo 上传信息
     * @return 记录路径
     */
    fun getRecordPath(uploadInfo: UploadInfo): String {
        // The record file is named by uploadId, which addUploadTasks sets to a new UUID, so each
        // added task writes its own file.
        val folder: String = AppDirs.getUploadRecordDir(BasicApp.context)
        val objectKey: String = uploadInfo.uploadId
        val recordPath = folder + File.separator + objectKey
        return recordPath
    }

    /**
     * 获取待处理的上传任务列表
     * @param isAll true 取未绑定实例的任务，false 取已绑定实例的任务
     * @return 上传任务列表
     */
    fun getPendingUploads(isAll: Boolean): MutableList<UploadInfo> {
        // Keeps only tasks whose state number is at most SYNCING; isAll true picks tasks with an
        // empty instanceCode, and false picks tasks that have one.
        val pendingUploads: MutableList<UploadInfo> = ArrayList()
        for (upload in uploadTasks) {
            var skip: Boolean
            if (isAll) {
                skip = upload.uploadTaskState > UploadState.SYNCING || upload.instanceCode.isNotEmpty()
            } else {
                skip = upload.uploadTaskState > UploadState.SYNCING || upload.instanceCode.isEmpty()
            }
            if (skip) continue
            pendingUploads.add(upload)
        }
        val list: MutableList<UploadInfo> = pendingUploads.toMutableList()
        // Sorted by uploadStartTime, oldest first; lists of zero or one entry are returned as they
        // are.
        if (list.size > 1) {
            //按开始时间正序
            list.sortWith { u1, u2 ->
                compareValues(
                    u1.uploadStartTime,
                    u2.uploadStartTime
                )
            }
        }
        return list
    }

    /**
     * 通知监听器状态变化
     * @param uploadInfo 上传信息
     * @param clientException 客户端异常
     * @param serviceException 服务端异常
     */
    fun notifyListener(
        uploadInfo: UploadInfo,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Upload states go to uploadListener and sync states to syncListener; CANCELED, PREPARING
        // and any other state trigger no listener.
        when (uploadInfo.uploadTaskState) {
            UploadState.WAITING -> uploadInfo.uploadListener?.onWaiting()
            UploadState.IN_PROGRESS -> uploadInfo.uploadListener?.onProcess(
                uploadInfo.uploadProcess,
                uploadInfo.uploadTotalSize
            )

            UploadState.PAUSED -> uploadInfo.uploadListener?.onPause()
            UploadState.COMPLETED -> uploadInfo.uploadListener?.onSuccess()
            UploadState.FAILED -> uploadInfo.uploadListener?.onFail(clientException, serviceException)
            UploadState.PARSING -> uploadInfo.uploadListener?.onParsing()
            UploadState.PARSING_ERROR -> {
                // Final states get their sync time set before the callbacks run, so callbacks read
                // the new time.
                uploadInfo.uploadSyncTime = System.currentTimeMillis()
                uploadInfo.uploadListener?.onParseFail()
                syncCallback?.invoke(uploadInfo)
            }
            UploadState.SYNCING -> uploadInfo.uploadListener?.onSyncing()
            UploadState.SYNC_COMPLETED -> {
                uploadInfo.syncListener?.onSyncSuccess()
                syncCallback?.invoke(uploadInfo)
            }
            UploadState.SYNC_FAILED -> {
                uploadInfo.uploadSyncTime = System.currentTimeMillis()
                uploadInfo.syncListener?.onSyncFail()
                syncCallback?.invoke(uploadInfo)
            }
            UploadState.RECORD_COMPLETED -> {
                uploadInfo.uploadSyncTime = System.currentTimeMillis()
                uploadInfo.uploadListener?.onRecordSuccess()
                syncCallback?.invoke(uploadInfo)
            }
            else -> {}
        }
    }



    /**
     * 标记解析失败
     * @param uploadInfo 上传信息
     * @param failReason 失败原因
     * @param owner 生命周期所有者
     * @param token 上传令牌
     */
    fun markParseFailed(
        uploadInfo: UploadInfo,
        owner: LifecycleOwner?,
        failReason: String,
        token: Long
    ) {
        // Runs nothing for a stale task; otherwise stores the reason, sets PARSING_ERROR and frees
        // the queue for the next task.
        if (isStaleUpload(uploadInfo, owner, token)) return
        uploadInfo.uploadFailReason = failReason
        updateState(uploadInfo, UploadState.PARSING_ERROR)
        processNextUpload(owner)
    }

    /**
     * isStaleUpload treats any token that differs from this value as stale, so changing it drops
     * every task started under an older value.
     */
    @Volatile
    internal var generation: Long = 0

    /**
     * 检查是否为过期的上传任务
     * @param uploadInfo 上传信息
     * @param owner 生命周期所有者
     * @param token 上传令牌
     * @return 是否为过期任务
     */
    fun isStaleUpload(
        uploadInfo: UploadInfo,
        owner: LifecycleOwner?,
        token: Long,
    ): Boolean {
        // A token from an older generation is dropped without starting the next task.
        if (token != generation) {
            return true
        }
        if (uploadInfo.uploadTaskState == UploadState.CANCELED) {
            // A canceled task no longer holds the single upload slot, so the next WAITING task is
            // started here.
            processNextUpload(owner)
            return true
        }
        return false
    }

    val isSyncQueueEmpty: Boolean
        /**
         * 检查同步队列是否为空
         * @return 是否为空
         */
        get() = syncingTaskIds.isEmpty()

    /**
     * 添加上传任务
     * @param uploadInfoList 上传任务列表
     */
    fun addUploadTasks(uploadInfoList: List<UploadInfo>) {
        if (uploadInfoList.isEmpty()) {
            return
        }

        for (uploadInfo in uploadInfoList) {
            // State and reason are reset so tasks added again are queued as new WAITING tasks.
            uploadInfo.uploadTaskState = UploadState.WAITING
            uploadInfo.uploadFailReason = ""
            //重置随机名称
            uploadInfo.uploadId = UUID.randomUUID().toString()
            saveUploadRecord(uploadInfo)

            uploadInfo.uploadFileName
            uploadInfo.uploadTaskState
            uploadInfo.uploadStartTime
        }

        // Tasks are appended to the end of the queue; they start only when processNextUpload is
        // next called.
        uploadTasks.addAll(uploadInfoList)
    }

    /**
     * 更新上传信息状态
     * @param uploadInfo 上传信息
     * @param state 新状态
     */
    fun updateState(uploadInfo: UploadInfo, state: Int) {
        // CANCELED is final: later state changes, listener calls and record writes are ignored.
        if (uploadInfo.uploadTaskState == UploadState.CANCELED) {
            return
        }
        uploadInfo.uploadTaskState = state
        // Listeners are called on the caller's thread before the record write is queued.
        notifyListener(uploadInfo, null, null)

        // 保存上传记录到本地文件
        saveUploadRecord(uploadInfo)
    }

    /**
     * 处理下一个上传任务
     * @param owner 生命周期所有者
     */
    @Synchronized
    fun processNextUpload(owner: LifecycleOwner?) {
        // Captured before any work so every callback of this task can later be checked against the
        // current generation.
        val token = generation

        // 如果有任务正在解析/上传，等待完成
        val hasBusyTask = uploadTasks.any {
            when (it.uploadTaskState) {
                UploadState.PARSING,
                UploadState.PREPARING,
                UploadState.IN_PROGRESS -> true
                else -> false
            }
        }
        // Only one task is parsed or uploaded at a time; the handlers that finish a task call this
        // method again.
        if (hasBusyTask) return

        // 找到下一个待处理任务
        val nextTask = uploadTasks.firstOrNull { it.uploadTaskState == UploadState.WAITING } ?:
        return

        val apkPath = nextTask.filePath
        // Local file checks come before hashing; for example, a blank path or a missing file gives
        // a failure message and the task never reaches PARSING.
        val localFileError = when {
            apkPath.isBlank() -> "本地APK文件路径为空"
            else -> try {
                val apkPackageFile = File(apkPath)
                when {
                    !apkPackageFile.exists() -> "本地APK文件不存在"
                    !apkPackageFile.isFile -> "本地APK路径不是有效文件"
                    !apkPackageFile.canRead() -> "当前系统不允许读取该应用安装包"
                    else -> null
                }
            } catch (_: SecurityException) {
                "当前系统不允许读取该应用安装包"
            } catch (e: Exception) {
                e.message?.let { "解析APK失败：$it" } ?: "解析APK失败"
            }
        }

        localFileError?.let { error ->
            nextTask.filePath
            // The task becomes PARSING_ERROR, and markParseFailed calls this method again on the
            // same thread, so the next WAITING task is tried at once.
            markParseFailed(nextTask,owner,error,token)
            return
        }

        // Tasks without an MD5 are hashed off this thread first; tasks that already have one go
        // straight to upload.
        if (nextTask.md5.isEmpty()) {
            // PARSING is set before the hashing is handed off, so a concurrent processNextUpload
            // sees a busy task and does not start a second one.
            updateState(nextTask, UploadState.PARSING)
            // 计算MD5
            CoroutineHelper.execute {
                try {
                    // Checked again because the task may have been canceled, or the generation
                    // changed, while the job was queued.
                    if (isStaleUpload(nextTask, owner, token)) {
                        return@execute
                    }
                    val md5 = FileMd5Helper.computeMd5(nextTask.filePath)
                    "FileOssHelper 计算本地文件md5值 ：" + md5
                    nextTask.md5 = md5
                    // The upload task is started on an IO thread once the hash is stored on the
                    // task.
                    withMain {
                        scope(Dispatchers.IO) {
                            FileUploadOssTask(nextTask, owner, token, apkPath).run()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorMessage = e.message.orEmpty()
                    // Maps errors to reasons: a SecurityException or a "Permission denied" message
                    // becomes the permission message, an IOException with "timeout" becomes the
                    // retry message, and otherwise the error text is appended.
                    val failReason = when {
                        e is SecurityException || errorMessage.contains("Permission denied", true) -> "当前系统不允许读取该应用安装包"
                        e is IOException && errorMessage.contains("timeout", true) -> "解析APK超时，请稍后重试"
                        errorMessage.isNotEmpty() -> "解析APK失败：$errorMessage"
                        else -> "解析APK失败"
                    }
                    markParseFailed(
                        nextTask,
                        owner,
                        failReason,
                        token
                    )
                }

            }
        } else {
            // 已有MD5，直接上传; PREPARING at once, for the same reason as PARSING above.
            nextTask.uploadTaskState = UploadState.PREPARING
            // Here the state is set directly, without updateState, so there is no listener call
            // and no record write for PREPARING.
            scope(Dispatchers.IO) {
                FileUploadOssTask(nextTask, owner, token, apkPath).run()
            }
        }
    }

    /**
     * 保存上传记录到本地文件
     * @param uploadInfo 上传信息
     */
    @Synchronized
    fun saveUploadRecord(uploadInfo: UploadInfo) {
        // The path is fixed now, but the JSON is built later in the background job, so it holds
        // the task's state at the time of writing.
        val recordPath = getRecordPath(uploadInfo)
        CoroutineHelper.execute {
            // Canceled tasks are not written back, so a record deleted by cancelUpload stays
            // deleted.
            if (uploadInfo.uploadTaskState == UploadState.CANCELED) {
                return@execute
            }
            val file = File(recordPath).absoluteFile
            var absFile: File? = file
            val value = GsonUtil.toJson<UploadInfo?>(uploadInfo)
            // Nothing is written when serialization gives an empty string.
            if (absFile == null || TextUtils.isEmpty(value)) return@execute
            if (!absFile.exists()) {
                try {
                    if (!absFile.exists()) {
                        if (!absFile.parentFile.exists()) absFile.parentFile.mkdirs()
                        if (!absFile.exists()) absFile.createNewFile()
                    }
                } catch (e: IOException) {
                    Log.e(
                        "FileUtils",
                        "",
                        e
                    )
                    absFile = null
                }
            }

            var fos: FileOutputStream? = null
            try {
                // false opens the file in overwrite mode, so each write replaces the whole record.
                fos = FileOutputStream(absFile, false)
                fos.write(value.toByteArray())
            } catch (e: Exception) {
                Log.e(
                    "FileUtils",
                    "",
                    e
                )
            } finally {
                // Closed in finally so the stream is released even when the write throws.
                try {
                    // 打开失败时没有可关闭的流
                    if (fos != null) fos.close()
                } catch (e: IOException) {
                    Log.e("FileUtils", "", e)
                }
            }
        }
    }

}
