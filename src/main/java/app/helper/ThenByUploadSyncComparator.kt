package app.helper

import com.lormevio.qygf.bean.upload.UploadInfo

/** Orders by [comparator] first, then the latest sync result first. */
class ThenByUploadSyncComparator(private val comparator: Comparator<UploadInfo>) : Comparator<UploadInfo> {
    override fun compare(o1: UploadInfo, o2: UploadInfo): Int {
        val result = comparator.compare(o1, o2)
        return if (result != 0) result else compareValues(o2.uploadSyncTime, o1.uploadSyncTime)
    }
}
