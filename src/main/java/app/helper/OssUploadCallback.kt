/*
 * Receives the end of a resumable OSS upload and moves the UploadInfo to its next state. Success
 * is handed to FileUploadOssHelper.onUploadSuccess with the request's object key. A failure is
 * ignored when the upload is stale for the stored generation, becomes PAUSED when the client
 * reports a cancel, and otherwise becomes FAILED with a reason, a listener call and a saved
 * record. Both non-stale failure paths then start the next queued upload.
 */
package app.helper

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import common.StringUtils
import app.ui2.GsonUtil

    class OssUploadCallback(
        private val uploadInfo: UploadInfo,
        private val lifecycleOwner: LifecycleOwner?,
        private val generation: Long,
    ) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

        /**
         * Unlike onFailure, no staleness check happens here; the generation is passed on so
         * onUploadSuccess can judge it.
         */
        override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
            val resumableRequest = request
            "FileOssHelper onSuccess  thread = " + Thread.currentThread().getName()
            // A null request still yields a non-null key through StringUtils.nullToEmpty.
            FileUploadOssHelper.onUploadSuccess(uploadInfo,
                StringUtils.nullToEmpty(resumableRequest?.objectKey), lifecycleOwner, generation)
        }

        override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
            val resumeRequest = request
            if (FileUploadOssHelper.isStaleUpload(uploadInfo, lifecycleOwner, generation)) {
                return
            }
            Log.e(
                "FileOssHelper", "onFailure! request = " + GsonUtil.toJson(resumeRequest ?: "")
                        + " clientExcepion = " + GsonUtil.toJson(clientException ?: "")
                        + " serviceException =" + serviceException + "  thread = "
                        + Thread.currentThread().getName()
            )
            // A cancelled upload is stored as PAUSED rather than FAILED, so no fail reason,
            // listener call or saved record is made.
            if (clientException?.isCanceledException == true) {
                uploadInfo.uploadFileName
                FileUploadOssHelper.updateState(uploadInfo, UploadState.PAUSED)
                FileUploadOssHelper.processNextUpload(lifecycleOwner)
                return
            }
            "FileOssHelper 上传失败 " + uploadInfo.uploadFileName
            // The client message wins, then the service message, then a fixed text; for example a
            // service error with no client exception uses the service message.
            uploadInfo.uploadFailReason = (clientException?.message ?: serviceException?.message) ?: "上传失败"
            uploadInfo.uploadTaskState = UploadState.FAILED
            FileUploadOssHelper.notifyListener(uploadInfo, clientException, serviceException)
            // The record is saved after the listener sees the FAILED state and reason, so the
            // stored record carries both.
            FileUploadOssHelper.saveUploadRecord(uploadInfo)
            FileUploadOssHelper.processNextUpload(lifecycleOwner)
        }

    }
