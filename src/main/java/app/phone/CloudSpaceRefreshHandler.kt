/*
 * Serves as a StateLayout refresh callback that reloads the pending upload list from
 * FileUploadOssHelper into the activity and the RecyclerView, then shows either the empty or the
 * content state.
 */
package app.phone

import com.drake.brv.utils.setModels
import com.drake.statelayout.StateLayout
import app.helper.FileUploadOssHelper
import com.lormevio.qygf.databinding.ActivityFileUploadForCloudSpaceBinding
import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity

/**
 * StateLayout 刷新回调：重新加载待上传列表，并按是否为空切换状态。
 */
class CloudSpaceRefreshHandler(
    private val activity: CLoudSpacePhoneFileUploadActivity,
    private val binding: ActivityFileUploadForCloudSpaceBinding
) : (StateLayout, Any?) -> Unit {

    override fun invoke(layout: StateLayout, tag: Any?) {
        // Replaces the activity's list with a new mutable list, so the activity and the adapter
        // share the same fresh data.
        activity.uploadList = FileUploadOssHelper.instance.getPendingUploads(true).toMutableList()
        binding.rvList.setModels(activity.uploadList)
        if (activity.uploadList.isEmpty()) {
            binding.state.showEmpty()
        } else {
            binding.state.showContent()
        }
    }
}
