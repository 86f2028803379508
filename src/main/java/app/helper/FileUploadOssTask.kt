/*
 * Runs one file upload to OSS for an UploadInfo: it creates the OSS client, uploads the icon for
 * app uploads, then either reports success at once when the object key already exists or starts a
 * resumable upload whose outcome goes to OssUploadCallback. Before each slow step it asks
 * FileUploadOssHelper.isStaleUpload with the task's generation and returns without changing state
 * when the upload is stale. If the client cannot be created, the upload is marked FAILED and the
 * helper moves on to the next queued upload.
 */
package app.helper

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import app.phone.ResultProgressCallback
import app.util.AppDirs
import util.ToastUtils
import java.io.File

    class FileUploadOssTask(
        private val uploadInfo: UploadInfo,
        private val lifecycleOwner: LifecycleOwner?,
        private val generation: Long,
        private val filePath: String,
    ) {

        suspend fun run() {
            if (FileUploadOssHelper.isStaleUpload(uploadInfo, lifecycleOwner, generation)) {
                return
            }
            try {
                FileUploadOssHelper.createClient()
            } catch (e: Exception) {
                ToastUtils.toast("获取上传授权信息失败[${e.message}]")
                // Without a client nothing can upload: the task fails and the queue moves on.
                uploadInfo.uploadFailReason = "获取上传授权信息失败"
                FileUploadOssHelper.updateState(uploadInfo, UploadState.FAILED)
                FileUploadOssHelper.processNextUpload(lifecycleOwner)
                return
            }
            if (uploadInfo is AppInfo) {
                FileUploadOssHelper.uploadAppIcon(uploadInfo)
            }

            // Checked again because createClient and the icon upload suspend, so the upload may
            // have turned stale in the meantime.
            if (FileUploadOssHelper.isStaleUpload(uploadInfo, lifecycleOwner, generation)) {
                return
            }
            uploadFileToOss(uploadInfo)
        }

        private suspend fun uploadFileToOss(uploadInfo: UploadInfo) {
            Log.d("FileOssHelper", "uploadFileOss  thread = " + Thread.currentThread().getName())
            uploadInfo.uploadTaskState = UploadState.PREPARING
            val ossFileName = "uploadFile/" + uploadInfo.uploadFileName
            try {
                // An existing object under the same key counts as an instant upload: success is
                // reported without sending the file. An error from this check is swallowed and the
                // normal upload follows.
                if (FileUploadOssHelper.ossClient?.doesObjectExist("ppysj", ossFileName) == true) {
                    FileUploadOssHelper.onUploadSuccess(uploadInfo, ossFileName, lifecycleOwner, generation)
                    // The toast needs a lifecycle owner at least INITIALIZED; with a null owner no
                    // toast appears.
                    if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == true) {
                        ToastUtils.show("秒传成功")
                    }
                    return
                }
            } catch (e: Exception) {
                "FileOssHelper 判断文件是否已存在报错了： ${e.message}"
            }
            // The existence check is a network call, so staleness is checked once more before
            // starting the real transfer.
            if (FileUploadOssHelper.isStaleUpload(uploadInfo, lifecycleOwner, generation)) {
                return
            }
            val ossCachePath = AppDirs.getOssCachePath(BasicApp.context)
            // The resumable upload keeps its progress records in this directory, so it is created
            // first when missing.
            val cacheDir = File(ossCachePath)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            "FileOssHelper 准备上传" + uploadInfo.uploadFileName
            val resumableUpload = ResumableUploadRequest("ppysj",
                ossFileName, filePath, ossCachePath).apply {
                // Uploaded parts are kept when the task is cancelled, so a paused upload can later
                // resume from its recorded point.
                setDeleteUploadOnCancelling(false)
                progressCallback = ResultProgressCallback(uploadInfo)
            }
            val resumeTask = FileUploadOssHelper.ossClient?.asyncResumableUpload(resumableUpload,
                OssUploadCallback(uploadInfo, lifecycleOwner, generation))
            // Request and task are stored on uploadInfo so other code can reach the running
            // upload; with a null ossClient the task is null and no callback ever fires.
            uploadInfo.uploadResumeTask = resumableUpload
            uploadInfo.uploadTask = resumeTask
        }

    }
