/*
 * Registers an uploaded file with the server and moves it into syncing. It posts the file URL,
 * instance id, lowercase MD5 and a file name to order/instance-upload. It then takes the first
 * returned task id, sets SYNCING, adds the id to syncingTaskIds and, given a lifecycle owner,
 * starts sync checking. Cancellation is checked before the request and again after it returns.
 */
package app.helper

import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneTask
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import kotlinx.coroutines.CoroutineScope

internal class SyncUploadInfoJob(
    private val uploadInfo: UploadInfo,
    private val lifecycleOwner:LifecycleOwner?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if(uploadInfo.uploadTaskState == UploadState.CANCELED){
            return
        }
        val taskInfojob = scope.Post<MutableList<PhoneTask>>("order/instance-upload") {
            addQuery("file_url", uploadInfo.fileUrl)
            addQuery("instance_id", uploadInfo.instanceCode)
            addQuery("file_md5", uploadInfo.md5.lowercase())
            // For supplier 3, only the text after the last underscore is sent, e.g. "12_abc.apk"
            // gives "abc.apk".
            if (uploadInfo.supplierId == 3) {
                val splitBy = uploadInfo.uploadFileName.split("_")
                if (splitBy.isNotEmpty()) {
                    addQuery("file_name", splitBy.last())
                } else {
                    addQuery("file_name", System.currentTimeMillis().toString() + ".apk")
                }
            } else {
                addQuery("file_name", uploadInfo.uploadFileName)
            }
            if (uploadInfo.fileType == "FILE_TYPE_APK") {
                addQuery("auto_install", uploadInfo.isAutoInstall)
                addQuery("file_package", uploadInfo.key)
            }
            if (uploadInfo.fileType == "FILE_TYPE_IMAGE") {
                addQuery("customizeF_file_path", "Pictures")
            }
        }
        val phoneTasks = taskInfojob.await()
        // The upload may have been canceled while waiting for the response.
        if(uploadInfo.uploadTaskState == UploadState.CANCELED){
            return
        }

        // first() throws if the server returns no tasks.
        uploadInfo.uploadPhoneTaskId = phoneTasks.first().taskId

        FileUploadOssHelper.instance.updateState(uploadInfo, UploadState.SYNCING)

        FileUploadOssHelper.syncingTaskIds.add(uploadInfo.uploadPhoneTaskId)
        lifecycleOwner?.let {
            FileUploadOssHelper.instance.startSyncCheck(it)
        }
    }
}
