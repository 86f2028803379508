/*
 * Lists apps in a searchable grid for choosing which to upload to one phone, and tracks the choice
 * and its total size. initViews reads the phone's code, name and supplier id from arguments, then
 * sets up the grid, search box and auto-install toggle, and starts loading through
 * StateRefreshListener. Typing filters appList by name in a posted task. Tapping a cell toggles
 * its isChecked flag and its place in selectedApps. uploadSelectedApps stamps the phone details
 * and auto-install flag onto each selected app, queues deep copies, opens the transfer screen and
 * then resets the selection.
 */
package app.ui

import android.content.Context
import androidx.core.widget.addTextChangedListener
import app.helper.FileUploadOssHelper
import app.phone2.setOnClickAction
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.deepCopy
import com.lormevio.qygf.databinding.FragmentPhoneUploadBinding
import com.lormevio.qygf.databinding.ItemPhoneFileUploadAppBinding
import com.lormevio.qygf.ui.act.CLoudSpacePhoneFileUploadActivity
import com.lormevio.qygf.ui.act.PhoneFileUploadActivity
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment
import util.SizeFormatter

/**
 * 手机列表中的上传应用窗口，用来展示上传应用内容的列表
 */
class PhoneUploadFragment : BindingFragment<FragmentPhoneUploadBinding>() {

    /**
     * Holds the same AppInfo objects the grid shows, so clearing isChecked on them changes the
     * grid rows after a redraw.
     */
    var selectedApps: ArrayList<AppInfo> = ArrayList()

    /**
     * Rebuilt from zero on each call to updateTotalFileSize.
     */
    private var selectedSize: Long = 0
    private var spanCount = 3
    /**
     * The full, unfiltered list; filterApps always filters from this, never from the rows on
     * screen.
     */
    var appList: List<AppInfo> = ArrayList()
    /**
     * True while a posted filter is pending, so a burst of keystrokes shows the loading state only
     * once.
     */
    var isSearching: Boolean = false

    private var instanceCode: String = ""
    private var instanceName: String = ""
    private var supplierId = 0

    companion object {
        /**
         * Queues deep copies of the selected apps for this page's phone (auto-install as the
         * switch says), opens the transfer screen, then clears the selection.
         */
        fun uploadSelectedApps(fragment: PhoneUploadFragment, context: Context) = with(fragment) {
            binding.apply {
                // The toggle's selected state becomes "1" or "0" on every selected app.
                clAutoInstall.isSelected.let {
                    selectedApps.forEach { app ->
                        app.autoInstall = if (it) "1" else "0"
                        app.instanceCode = instanceCode
                        app.instanceName = instanceName
                        app.supplierId = supplierId
                    }
                }
                // Deep copies are queued, so the reset below does not change the tasks.
                val copy = selectedApps.map {
                    // 深拷贝
                    it.deepCopy()
                }.toMutableList()
                // 加入上传任务
                FileUploadOssHelper.instance.addUploadTasks(copy)
                CLoudSpacePhoneFileUploadActivity.launch(context)
                // isChecked is cleared before clear(), while the list can still reach these items.
                selectedApps.forEach { it.isChecked = false }
                selectedApps.clear()
                rvList.bindingAdapter.notifyDataSetChanged()
                updateTotalFileSize()
            }
        }
    }

    override fun initViews() {
        instanceCode = arguments?.getString("params_key_phone_code").orEmpty()
        instanceName = arguments?.getString("params_key_phone_name").orEmpty()
        // A missing key or a missing bundle both give 0.
        supplierId = arguments?.getInt("params_key_phone_supplier_id") ?: 0
        // Without a context the views stay unconfigured and nothing loads.
        val act = context ?: return
        binding.apply {

            clAutoInstall.isSelected = true

            // Four cells per row.
            rvList.grid(4).setup {
                addType<AppInfo>(R.layout.item_phone_file_upload_app)
                // The row views are filled here (view binding has no model variable to bind).
                onBind {
                    val item = getBinding<ItemPhoneFileUploadAppBinding>()
                    val app = getModel<AppInfo>()
                    item.ivLogo.setImageDrawable(app.apkIcon)
                    item.tvName.text = app.apkName
                    item.tvSize.text = SizeFormatter.format(app.apkSize)
                    item.ivCheck.isSelected = app.isChecked
                }
                R.id.clRoot.onClick {
                    val m = getModel<AppInfo>()
                    m.isChecked = !m.isChecked
                    // This keeps isChecked and selectedApps in step; only the tapped cell is
                    // redrawn.
                    if (m.isChecked) selectedApps.add(m) else selectedApps.remove(m)
                    notifyItemChanged(modelPosition)
                    updateTotalFileSize()
                }
            }
            rvList.isNestedScrollingEnabled = false
            // Every edit passes the raw text on; trimming happens in filterApps.
            etSearch.addTextChangedListener { s ->
                updateList(s?.toString().orEmpty())
            }
            ivSearchClear.setOnClickListener {
                // 清除搜索内容
                etSearch.setText("")
            }
            tvUpload.setOnClickAction(UploadClickListener2(this@PhoneUploadFragment, act))
            clAutoInstall.setOnClickAction {
                clAutoInstall.isSelected = !clAutoInstall.isSelected
            }
            state.onRefresh(StateRefreshListener(this@PhoneUploadFragment)).showLoading()
        }
    }

    /** 更新已选文件大小文本 */
    private fun updateTotalFileSize() {
        // Reset first so that repeated calls do not add up.
        selectedSize = 0

        val newSize =
            if (selectedApps.isNotEmpty()) {
                // Example: apps of 10 MB and 5 MB give 15 MB, shown over the host's cloudFreeSize;
                // an empty selection clears the text.
                selectedApps.forEach { selectedSize += it.apkSize }
                "${"${("已选" + SizeFormatter.format(selectedSize))}/${
                    SizeFormatter.format(
                        (activity as PhoneFileUploadActivity).cloudFreeSize
                    )
                }"}"
            } else ""
        binding.tvTotalFileSize.text = newSize
    }

    private fun updateList(keyword: String) {
        // Only the first edit in a burst switches to loading, and it does so without a refresh.
        if (!isSearching) {
            isSearching = true
            binding.state.showLoading(refresh = false)
        }
        // Filtering runs from the view's message queue after the text callback returns, and the
        // flag resets only after it runs.
        binding.rvList.post {
            filterApps(keyword)
            isSearching = false
        }
    }

    fun filterApps(keyword: String) {
        binding.apply {
            val k = keyword.trim()
            val filteredData =
                if (k.isEmpty()) {
                    appList
                } else {
                    ArrayList<AppInfo>().also {
                        appList.forEach { appInfo ->
                            if (appInfo.apkName.contains(k, ignoreCase = true)) {
                                it.add(appInfo)
                            }
                        }
                    }
                }
            rvList.models = filteredData

            // An empty result shows the empty layout instead of the grid.
            if (filteredData.isEmpty()) state.showEmpty()
            else state.showContent()

            // Example: 20 apps with 3 matches shows 3/20; a blank keyword shows just 20.
            tvTotalNum.text = if (keyword.isBlank()) {
                "已安装 (${appList.size})"
            } else {
                "已安装 (${filteredData.size}/${appList.size})"
            }
        }
    }
}
