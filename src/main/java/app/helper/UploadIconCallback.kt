/*
 * Completion callback for a resumable OSS upload of an app icon that always resumes the waiting
 * continuation with Unit. On success it stores a URL built from the object key in the AppInfo and
 * deletes the local icon file. On failure it only logs, so apkIconUrl keeps its previous value and
 * the caller must check it.
 */
package app.helper

import android.util.Log
import app.ui2.GsonUtil
import app.util.AppDirs
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.lormevio.qygf.bean.upload.AppInfo
import java.io.File
import kotlin.coroutines.resume

/** Handles the completion of the app-icon OSS upload and then resumes the waiting coroutine. */
class UploadIconCallback(
    private val appInfo: AppInfo,
    private val objectKey: String,
    private val iconFile: File,
    private val continuation: kotlin.coroutines.Continuation<Unit>,
) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
        appInfo.apkIconUrl = "https://download.example/$objectKey"
        Log.e("FileOssHelper", "uploadAppIconOss onSuccess path = ${appInfo.apkIconUrl}")
        // The local file is removed only after a successful upload, so after a failure it stays on
        // disk.
        AppDirs.deleteFile(iconFile.absolutePath)
        continuation.resume(Unit)
    }

    override fun onFailure(
        request: ResumableUploadRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?,
    ) {
        // Null request or exception values are serialized as an empty string.
        Log.e(
            "FileOssHelper", "uploadAppIconOss  onFailure! request = ${GsonUtil.toJson(
                request ?: ""
            )} clientException = ${
                GsonUtil.toJson(
                    clientException ?: ""
                )
            } serviceException =$serviceException  thread = ${Thread.currentThread().name}"
        )
        // Resuming here as well keeps the suspended upload from waiting forever when the upload
        // fails.
        continuation.resume(Unit)
    }
}
