/*
 * Shows the phones of one group in a three-column grid so the user can pick a master phone and
 * then the controlled phones of the same instance type. `mode` and `selectedMasterPhone` decide
 * which rows may be checked (`canControl`) and which rows are loaded at all. `requestPhoneList`
 * reloads the list, keeps earlier checks and then calls `scheduleRefresh`, which debounces
 * screenshot requests for the visible rows through `helper`. The lifecycle methods turn the helper
 * on and off and cancel any pending screenshot runnable.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import androidx.core.view.children
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.cancel
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneGroupControlBinding
import app.helper.InstanceTypeResolver
import app.helper.PhoneScreenShotRequestController
import app.helper.startRefreshLoop
import app.phone.GroupCommandPopupClick
import app.phone.GroupControlAllCheckListener
import app.phone.GroupControlModeClick
import app.phone.GroupControlRefreshHandler
import app.phone.GroupControlScrollListener
import app.phone.GroupListLoader2
import app.phone.PhoneGroupSelectSetup
import app.phone2.loadGroupPhoneList
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.task.RefreshTask
import util.dp
import com.lormevio.qygf.net.error.catchResError

class PhoneGroupControlActivity : BasicTitleVBActivity<ActivityPhoneGroupControlBinding>() {

    companion object {}

    enum class SelectMode {
        MASTER,
        CONTROLLED
    }

    /**
     * Read by `canControl`, `requestPhoneList` and `updateSelectState`; call `refreshModeViews`
     * after changing it so the buttons match.
     */
    var mode = SelectMode.MASTER
    var groupId: String = ""
    var phoneList: List<PhoneInstance> = ArrayList()
    val groups = arrayListOf<MenuGroupCheckBean>()

    var selectedMasterPhone: PhoneInstance? = null
    /**
     * Set by `scheduleRefresh` and cleared when the screenshot request runs; once true it stays
     * true until then.
     */
    var silentRefreshPending = false
    var refreshRunnable: Runnable? = null
    /**
     * Lazy, so the controller is only built on first use.
     */
    private val helper: PhoneScreenShotRequestController by lazy { PhoneScreenShotRequestController(this) }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        groupId = intent.getStringExtra("extra_group_id").orEmpty()

        title("群控功能")

        // RecyclerView
        mViewBind.rvList.itemAnimator = null
        // With no item animator, `notifyItemChanged` from screenshot updates redraws rows without
        // a change animation.
        mViewBind.rvList.grid(3).dividerSpace(10.dp, DividerOrientation.GRID).setup(PhoneGroupSelectSetup(this))
        mViewBind.page.setRv(mViewBind.rvList)
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.onRefresh(GroupControlRefreshHandler(this))

        mViewBind.rvList.addOnScrollListener(GroupControlScrollListener(this))

        // Listeners
        mViewBind.tvGroup.setOnClickAction(GroupCommandPopupClick(this, mViewBind))
        mViewBind.cbAll.setOnCheckedChangeListener(GroupControlAllCheckListener(this, mViewBind))
        mViewBind.tvNext.setOnClickAction(GroupControlModeClick(this, mViewBind))

        // Listeners are already attached, so resetting `cbAll` here can fire its check listener.
        refreshModeViews()
        scopeNetLife { GroupListLoader2(this@PhoneGroupControlActivity).run() }

        // Starts the first load; the later `startRefreshLoop` reloads silently.
        mViewBind.page.refreshing()

        // 后台静默刷新列表
        startRefreshLoop { requestPhoneList(true) }
    }

    /**
     * 底部选择模式：
     * 仅被控模式显示全选
     */
    fun refreshModeViews() {
        mViewBind.tvSelectMaster.isSelected = mode == SelectMode.MASTER
        mViewBind.tvSelectControlled.isSelected = mode == SelectMode.CONTROLLED

        mViewBind.cbAll.setVisible(mode == SelectMode.CONTROLLED)
        mViewBind.tvNext.text = if (mode == SelectMode.MASTER) "下一步" else "确定"

        // reset
        mViewBind.tvNext.isEnabled = false
        // If the box was checked, this fires the listener set on `cbAll`.
        mViewBind.cbAll.isChecked = false
    }

    /**
     * 检查是否可以被执行群控
     */
    fun PhoneInstance.canControl(): Boolean {
        // In MASTER mode, a phone qualifies if `isGy()` is true, or if `isBdOrRf()` is true and it
        // has a non-empty `serverToken`. In CONTROLLED mode, there must be a master, its type must
        // resolve to non-null, and the phone's type must equal it.
        return when (mode) {
            SelectMode.MASTER -> when {
                isGy() -> InstanceTypeResolver.InstanceType.GUO_YING
                isBdOrRf() && serverToken.isNotEmpty() -> InstanceTypeResolver.InstanceType.BGS
                else -> null
            } != null

            // 与主机类型一致
            SelectMode.CONTROLLED -> selectedMasterPhone?.let {
                val type = InstanceTypeResolver.resolveInstanceType(it)
                if (type != null) {
                    InstanceTypeResolver.resolveInstanceType(this) == type
                } else {
                    false
                }
            } ?: false
        }
    }

    fun requestPhoneList(silentRefresh: Boolean): AndroidScope {
        return mViewBind.page.scope {
            // 保留刷新前的勾选
            val checkedCodes = phoneList.filter { it.isChecked }.map { it.instanceCode }.toSet()
            // Drops phones in maintenance or error, and in CONTROLLED mode also drops the chosen
            // master itself.
            phoneList = loadGroupPhoneList(groupId).filter { phone ->
                !phone.isStatusMaintenance() && !phone.isStatusError() &&
                    (mode == SelectMode.MASTER || phone.instanceCode != selectedMasterPhone?.instanceCode)
            }.toMutableList()
            for (phone in phoneList) {
                phone.isChecked = checkedCodes.contains(phone.instanceCode) && phone.canControl()
            }
            if (silentRefresh) {
                // The silent loop diffs against the shown rows, then queues a screenshot pass
                // without forcing fresh images.
                mViewBind.rvList.setDifferModels(phoneList, false) { scheduleRefresh(silent = false) }
            } else {
                mViewBind.page.addData(phoneList)
                // A full load replaces the page data and queues a forced screenshot pass.
                scheduleRefresh(silent = true)
            }
            updateSelectState()
        }.catch { catchResError(it) }
    }

    fun scheduleRefresh(silent: Boolean) {
        // ORed, so a forced request survives a later non-forced call within the same 200 ms
        // window.
        silentRefreshPending = silentRefreshPending || silent
        // Debounce: every call cancels the pending runnable, so several calls within 200 ms lead
        // to one request.
        refreshRunnable?.let { mViewBind.rvList.removeCallbacks(it) }
        val runnable = Runnable { refreshVisibleScreenShots() }
        mViewBind.rvList.postDelayed(runnable, 200L)
        refreshRunnable = runnable
    }

    /**
     * Asks for the screenshots of the phones on screen, fresh ones when a silent refresh was asked
     * for, and redraws the rows whose screenshot arrived.
     */
    private fun refreshVisibleScreenShots() {
        refreshRunnable = null
        // The flag is read and cleared before the request, so each forced request is used once.
        val force = silentRefreshPending
        silentRefreshPending = false
        val rvList = mViewBind.rvList
        val codes = rvList.children
            .mapNotNull { phoneList.getOrNull(rvList.getChildAdapterPosition(it)) }
            .map { it.instanceCode }
            .toList()
        // The callback searches `phoneList` by code, so only rows whose screenshot changed are
        // rebound.
        helper.requestScreenShots(codes, force) { changed, _ ->
            phoneList.forEachIndexed { index, phone ->
                if (phone.instanceCode in changed) rvList.bindingAdapter.notifyItemChanged(index)
            }
        }
    }

    fun updateSelectState() {
        if (mode == SelectMode.MASTER) {
            mViewBind.tvNext.isEnabled = phoneList.any { it.isChecked }
        } else {
            val checkedList = phoneList.filter { it.isChecked }
            val controllableList = phoneList.filter { it.canControl() }
            // 最多 199 台全部勾选时视为全选
            mViewBind.cbAll.isChecked = controllableList.isNotEmpty() && run {
                val controllableCodes = controllableList.map { it.instanceCode }
                val checkedCodes = checkedList.map { it.instanceCode }
                val limitedCodes = controllableCodes.take(199)
                limitedCodes.size == checkedCodes.size && checkedCodes.containsAll(limitedCodes)
            }
            mViewBind.tvNext.isEnabled = checkedList.isNotEmpty()
        }
    }

    fun updateGroupName() {
        // If no group in `groups` has `groupId`, it falls back to the fixed label.
        mViewBind.tvGroup.text = groups.firstOrNull { it.id == groupId }?.groupNameWithNum ?: "所有设备"
    }

    override fun onPause() {
        super.onPause()
        // Dropping the pending runnable and the flag means no screenshot pass runs while paused.
        refreshRunnable?.let { mViewBind.rvList.removeCallbacks(it) }
        refreshRunnable = null
        silentRefreshPending = false
        helper.setEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        helper.setEnabled(true)
        // Only with data loaded; this queues a forced pass for the rows on screen.
        if (phoneList.isNotEmpty()) {
            scheduleRefresh(silent = true)
        }
    }

    override fun onDestroy() {
        helper.setEnabled(false)
        refreshRunnable?.let { mViewBind.rvList.removeCallbacks(it) }
        // Cancels the coroutine scope held in `RefreshTask.scope` and clears the field.
        RefreshTask.scope?.cancel()
        RefreshTask.scope = null
        super.onDestroy()
    }
}
