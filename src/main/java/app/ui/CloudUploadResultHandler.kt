/*
 * Applies one upload task result to the matching cloud-space record in the list. It drops that
 * task id from the record's pending taskIds and sets a final install status only once none remain,
 * then redraws that row.
 */
package app.ui

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.bean.res.UploadTaskResult

class CloudUploadResultHandler(
    private val fragment: CloudSpaceListFragment
) : (UploadTaskResult) -> Unit {
    override fun invoke(uploadTaskResult: UploadTaskResult) {
        val rvList = fragment.mViewBind.rvList
        val mutable = rvList.mutable
        if (mutable.isEmpty()) return
        val matchedModel = mutable.firstOrNull { model ->
            model is CloudSpaceFileRecord && (model.taskId == uploadTaskResult.taskId || uploadTaskResult.taskId in model.taskIds)
        }
        // 按 taskId 或其所属的 taskIds 匹配记录
        matchedModel?.let { m ->
            val record = m as CloudSpaceFileRecord
            if (uploadTaskResult.status == 2) {
                record.hasInstallFailed = true
            }
            record.taskIds.remove(uploadTaskResult.taskId)
            if (record.taskIds.isEmpty()) {
                // A failure from any task wins. For example, with taskIds {a, b}, if a reports 2
                // and b later reports 1, the record ends with status 2.
                record.fileInstallStatus = if (record.hasInstallFailed) {
                    2
                } else {
                    uploadTaskResult.status
                }
                // 清理标记
                record.hasInstallFailed = false
            }
            rvList.bindingAdapter.notifyItemChanged(mutable.indexOf(m))
        }
    }
}
