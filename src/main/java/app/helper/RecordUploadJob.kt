package app.helper

import com.drake.net.Post
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import com.lormevio.qygf.net.api.ServerApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Records a file uploaded to the cloud space (upload/set-upload-log, the list that
 * upload/customer-log returns), then marks the task RECORD_COMPLETED. A failure marks it FAILED.
 */
internal class RecordUploadJob(
    private val uploadInfo: UploadInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (uploadInfo.uploadTaskState == UploadState.CANCELED) {
            return
        }
        try {
            scope.Post<MutableList<EmptyBean>>(ServerApi.POST_UPLOAD_RECORD) {
                addQuery("file_path", uploadInfo.fileUrl)
                addQuery("file_md5", uploadInfo.md5.lowercase())
                addQuery("file_name", uploadInfo.uploadRecordName)
                addQuery("file_size", uploadInfo.uploadTotalSize)
                if (uploadInfo is AppInfo) {
                    addQuery("file_type", "1")
                    addQuery("file_image", uploadInfo.apkIconUrl)
                    addQuery("file_version", uploadInfo.versionName)
                    addQuery("file_package_name", uploadInfo.packageName)
                } else {
                    addQuery("file_type", "2")
                }
            }.await()
            FileUploadOssHelper.updateState(uploadInfo, UploadState.RECORD_COMPLETED)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uploadInfo.uploadFailReason = e.message ?: "上传失败"
            FileUploadOssHelper.updateState(uploadInfo, UploadState.FAILED)
        }
    }
}
