/*
 * Fragment that lists authorization codes in two tabs and sends batch actions on the selected
 * codes. switchTab sets authorizeType, shows the buttons that fit the tab and reloads the page.
 * The click handlers, list setup, refresh handler and select-all box are wired in initViews, and
 * each receives this fragment so they share selectedIds and authorizeType. authAction posts the
 * selected ids and, on success, clears select-all and refreshes the page.
 */
package app.ui

import app.phone.SelectAllListener
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.res.AuthListInfo
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding
import util.ToastUtils
import ui.base.fragment.BindingFragment
import com.lormevio.qygf.net.error.catchResError

open class PhoneAuthorizeManagerFragment : BindingFragment<FragmentPhoneAuthorizeManagerBinding>() {

    /**
     * Tab code read by the list's request: "1" on the authorize tab, "2" on the other, kept in
     * step by switchTab.
     */
    var authorizeType = "1"
    /**
     * Codes picked in the list; authAction sends their ids comma-joined, so ids 4 and 7 are sent
     * as "4,7".
     */
    val selectedIds = arrayListOf<AuthListInfo>()
    var isAuthorizeTab = true

    fun authAction(actionType: String, time: Long = 0) {
        scopeDialog {
            Post<MutableList<String>>("authorizeapi/save-authorize") {
                addQuery("authorize_code_id", selectedIds.joinToString(",") { it.id })
                addQuery("type", actionType)
                // A time of zero, the default, leaves authorize_time out of the request.
                if (time != 0L) {
                    addQuery("authorize_time", time)
                }
            }.await()
            ToastUtils.toast("操作成功")
            binding.cbAll.isChecked = false
            binding.page.refreshing()

        }.catch {
            catchResError(it)
        }
    }

    override fun initViews() {
        switchTab(binding, isAuthorizeTab)

        binding.tvAuthorize.setOnClickAction(
            AuthorizeManagerClickListener(this@PhoneAuthorizeManagerFragment, binding)
        )

        binding.tvAuthorized.setOnClickAction(
            AuthorizeClickHandler(this@PhoneAuthorizeManagerFragment, binding)
        )

        binding.tvAddTime.setOnClickAction(AuthorizeTimeClick(this@PhoneAuthorizeManagerFragment))

        binding.tvCancel.setOnClickAction(
            CancelAuthorizeClickListener(this@PhoneAuthorizeManagerFragment, binding)
        )

        // 设置列表适配器，传入 Fragment 实例
        binding.rvList.linear().setup(PhoneAuthorizeListSetup(this, binding))


        binding.page.onRefresh(AuthRefreshHandler(this, binding)).showLoading()

        binding.cbAll.setOnCheckedChangeListener(SelectAllListener(this, binding, 1))

        binding.tvReturn.setOnClickAction(UnbindDeviceClickListener(this@PhoneAuthorizeManagerFragment))
    }

    fun switchTab(binding: FragmentPhoneAuthorizeManagerBinding, isAuthorizeTab: Boolean) {
        binding.tvAuthorize.isSelected = isAuthorizeTab
        binding.tvAuthorized.isSelected = !isAuthorizeTab
        authorizeType = if (isAuthorizeTab) "1" else "2"
        // Refetches the list so it matches the new authorizeType set just above.
        binding.page.showLoading(refresh = true)
        binding.cbAll.isChecked = false
        binding.tvReturn.setVisible(!isAuthorizeTab)
        binding.tvCancel.setVisible(isAuthorizeTab)
        binding.tvAddTime.setVisible(isAuthorizeTab)
    }

    companion object {
        const val PAGE_START_INDEX = 0
    }
}
