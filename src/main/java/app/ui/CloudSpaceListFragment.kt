/*
 * Fragment listing cloud-space file records for one file type, taken from its arguments, and
 * mirroring their checked state into the hosting CloudSpaceActivity. initViews wires the list, the
 * refresh handler and an upload result callback held on CloudSpaceFileInstallHelper, which
 * onDestroy resets to null. onResume requests a refresh each time the fragment comes back.
 * refreshSelectionState rebuilds the activity's selection from the checked records and updates the
 * select-all label and the delete button.
 */
package app.ui

import androidx.core.os.bundleOf
import com.lormevio.qygf.utils.CloudSpaceFileInstallHelper
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.databinding.ActivityCloudSpaceBinding
import com.lormevio.qygf.databinding.FragmentCloudSpaceListBinding
import com.lormevio.qygf.ui.act.CloudSpaceActivity
import ui.base.fragment.BindingFragment

class CloudSpaceListFragment : BindingFragment<FragmentCloudSpaceListBinding>() {

    companion object {
        fun newInstance(fileType: String?): CloudSpaceListFragment {
            // The key must match the one read back in initViews, where a null file type becomes an
            // empty string.
            val bundle = bundleOf("file_type_params" to fileType)
            val fragment = CloudSpaceListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var fileTypeParams = ""
    val selectedItems: ArrayList<CloudSpaceFileRecord> = arrayListOf()

    override fun initViews() {
        fileTypeParams = common.StringUtils.nullToEmpty(arguments?.getString("file_type_params"))
        binding.rvList.linear().divider(DividerSetup).setup(CloudSpaceFileSetup(this, binding))
        binding.page.onRefresh(CloudSpaceRefreshHandler(binding, this))
        // The callback lives on the helper, not the fragment, so a later fragment replaces it
        // here.
        CloudSpaceFileInstallHelper.resultCallback = CloudUploadResultHandler(this)
    }

    /**
     * 同步所有项的选中状态到 Activity 的 selectedFiles，并更新全选按钮状态
     */
    fun refreshSelectionState() {
        if (activity is CloudSpaceActivity) {
            val activity = activity as CloudSpaceActivity
            val listData = binding.rvList.mutable.filterIsInstance<CloudSpaceFileRecord>()
            activity.selectedFiles = ArrayList(listData.filter { it.isChecked })
            // An empty list never counts as all selected: 0 of 0 leaves the checkbox unchecked,
            // while 3 of 3 checks it.
            val isAllSelected =
                activity.selectedFiles.size == listData.size && activity.selectedFiles.isNotEmpty()
            val selectedCount = activity.selectedFiles.size
            val countText = if (selectedCount == 0) {
                "全选"
            } else {
                "全选($selectedCount)"
            }
            (activity.mViewBind as ActivityCloudSpaceBinding).cbAll.text = countText
            (activity.mViewBind as ActivityCloudSpaceBinding).cbAll.isChecked = isAllSelected
            (activity.mViewBind as ActivityCloudSpaceBinding).tvDelete.isEnabled =
                selectedCount != 0
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新请求数据
        binding.page.refreshing()
    }

    override fun onDestroy() {
        super.onDestroy()
        CloudSpaceFileInstallHelper.resultCallback = null
    }
}
