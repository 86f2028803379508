package app.helper

import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState

/** Orders the upload history: tasks synced to the phone come before the ones that failed. */
class SyncedFirstComparator : Comparator<UploadInfo> {
    override fun compare(o1: UploadInfo, o2: UploadInfo): Int {
        val synced1 = o1.uploadTaskState == UploadState.SYNC_COMPLETED
        val synced2 = o2.uploadTaskState == UploadState.SYNC_COMPLETED
        return compareValues(!synced1, !synced2)
    }
}
