package app.helper

import com.lormevio.qygf.bean.upload.UploadInfo
import java.util.function.Predicate

/** Matches the tasks of the same upload, by uploadId. */
class UploadTaskPredicate(private val uploadInfo: UploadInfo) : Predicate<UploadInfo> {
    override fun test(it: UploadInfo): Boolean = it.uploadId == uploadInfo.uploadId
}
