package tasks

import com.drake.brv.utils.bindingAdapter
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity

/**
 * Runs on the UI thread when an upload of the transfer queue has finished (its sync or record
 * result came): the task leaves the queue, and the page shows empty once nothing is left.
 * [type] is the action id the callers pass; 1 is the only one.
 */
class UploadRunnable(
    private val info: UploadInfo,
    private val activity: CLoudSpacePhoneFileUploadActivity,
    private val type: Int
) : Runnable {

    override fun run() {
        activity.uploadList.removeIf { it.uploadId == info.uploadId }
        val binding = activity.mViewBind
        binding.rvList.bindingAdapter.models = activity.uploadList
        if (activity.uploadList.isEmpty()) {
            binding.state.showEmpty()
        }
    }
}
