/*
 * Refreshes the phone list page. It fetches the customer's instances, either through the group
 * menu loader or directly from the instance endpoint. It then prunes group-control state to the
 * instances that are still available, shows an expiry tip at most once per day, and updates the
 * list. Cancellation is checked after each network wait. Load ends by setting isLoading, which the
 * next load reads to choose between a diff update and a full rebind.
 */
package app.ui

import androidx.core.view.isVisible
import app.helper.ActiveInstanceFilter
import app.helper.InstanceCodeSelector
import app.helper.RefreshReason
import app.phone2.setVisible
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.brv.utils.setDifferModels
import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Holds no state of its own; every read and write goes through the fragment.
 */
internal class PhonePageLoader(
    private val fragment: PhoneMainFragment,
    private val reason: RefreshReason,
) {
    private val binding: FragmentPhoneMainBinding
        get() = fragment.mViewBind

    suspend fun load(scope: CoroutineScope) {
        // Captured before any await because later steps change the fragment; it is true only when
        // isLoading is already set, the list is visible and the display model is not 0.
        val preservePageView =
            fragment.isLoading && binding.rvList.isVisible && fragment.displayModel != 0
        fragment.cancelPendingScroll()
        // An automatic poll with no selected group skips the group request, so menuInstances stays
        // null and the full list is fetched below.
        val menuInstances = if (reason == RefreshReason.AUTO_POLL && fragment.selectedGroupId.isEmpty()) {
            null
        } else {
            fragment.loadPhoneGroups()
        }
        val instances = menuInstances
            ?: scope.Post<MutableList<PhoneInstance>>("order/customer-instance-data").await()
        // Stops here if the refresh was cancelled while waiting, before any fragment state is
        // touched.
        coroutineContext.ensureActive()
        val selectedGroupMenuBean =
            fragment.groupMenuItems.firstOrNull { it.id == fragment.selectedGroupId }
        // After a poll that skipped the groups, they are reloaded only when the selected group is
        // missing or its count differs from the fetched list, for example num 4 against 5
        // instances.
        if (menuInstances == null && reason == RefreshReason.AUTO_POLL &&
            (selectedGroupMenuBean == null || selectedGroupMenuBean.num != instances.size)
        ) {
            fragment.loadPhoneGroups()
        }
        fragment.checkFirstOrder(scope)
        // 群控开启时使用完整的实例列表同步受控实例
        val retryList = if (!PhoneGroupControlHelper.isEnabled()) {
            null
        } else if (menuInstances == null) {
            instances
        } else {
            // The group loader's list may not be the full list, so the full list is fetched here.
            // Cancellation is rethrown; any other failure gives null, which skips the sync.
            try {
                scope.Post<MutableList<PhoneInstance>>("order/customer-instance-data").await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
        coroutineContext.ensureActive()
        if (retryList != null && PhoneGroupControlHelper.isEnabled()) {
            val controlledCodes = PhoneGroupControlHelper.getControlledCodes()
            val currentCode = PhoneGroupControlHelper.getMasterCode()
            val availableCodes = retryList.asSequence()
                .filter(ActiveInstanceFilter)
                .map(InstanceCodeSelector)
                .toSet()
            // 当前实例不可用或没有剩余的受控实例时清除群控
            val keptCodes = if (currentCode in availableCodes) {
                // Example: controlled [A, B], available {A, C} and master A give [A], which
                // differs and is saved. A missing master or an empty result gives null and a full
                // reset.
                controlledCodes.filter { it in availableCodes }.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            if (keptCodes == null) {
                PhoneGroupControlHelper.reset()
            } else if (keptCodes != controlledCodes) {
                SharedPrefs.getInstance().putString(
                    PhoneGroupControlHelper.getSpKey("phone_group_control_controlled_codes"),
                    GsonUtil.toJson(keptCodes)
                )
                // The master code is kept along with the kept codes so that its token survives the
                // filter.
                val retainedCodes = (keptCodes + PhoneGroupControlHelper.getMasterCode()).toSet()
                PhoneGroupControlHelper.masterTokens =
                    PhoneGroupControlHelper.masterTokens.filterKeys { it in retainedCodes }
            }
        }

        binding.sbGroupControl.isChecked = PhoneGroupControlHelper.isEnabled()
        fragment.phoneInstances = instances
        val inUseEmpty = fragment.phoneInstances.isEmpty()
        // 过期时间小于3天 显示提示
        val lastExpiredTip = SharedPrefs.getInstance().getString("params_is_showed_expired_phone_tip")
        val expiredTipDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The stored date limits the tip to once per calendar day, and only on loads where
        // auto-select is on.
        if (!inUseEmpty && fragment.isAutoSelectEnabled && lastExpiredTip != expiredTipDate) {
            // 3 * 24 * 60 * 60 is 259200, so surplusTime is compared in seconds.
            if (fragment.phoneInstances.any { it.surplusTime < 3 * 24 * 60 * 60 }) {
                val binding = fragment.mViewBind
                binding.tvExpiredTip.isVisible = true
                binding.vRedTip.isVisible = true
                // The tip hides itself after 3000 ms.
                binding.tvExpiredTip.postDelayed({
                    binding.tvExpiredTip.isVisible = false
                    binding.vRedTip.isVisible = false
                }, 3000)
                SharedPrefs.getInstance().putString(
                    "params_is_showed_expired_phone_tip",
                    expiredTipDate
                )
            }
        }
        // 清除自动选择标记
        fragment.isAutoSelectEnabled = false
        binding.tvRenew.setVisible(!inUseEmpty)
        binding.llGroupControl.setVisible(!inUseEmpty && fragment.selectedGroupId != "-99")
        // Codes are taken before the add placeholder is appended, so the placeholder is never sent
        // for a status check.
        val phoneCodeList = fragment.phoneInstances.map { it.instanceCode }
        // inUseEmpty was read before this line, so the placeholder does not count as an instance.
        fragment.phoneInstances.add(PhoneInstance(type = "phone_type_add"))

        // The coordinator keeps no "initialized" flag here (PollScheduler reads hasRefreshedOnResume),
        // so the original `refreshCoordinator.isInitialized = !inUseEmpty` has no field to set.
        binding.page.showContent()
        binding.page.finishRefresh()
        if (inUseEmpty) {
            fragment.refreshPages()
        } else {
            when (fragment.displayModel) {
                0 -> {
                    fragment.refreshPages()
                    fragment.refreshPhoneStatus(phoneCodeList, reason.forceScreenShot)
                }

                else -> {
                    // A diff update keeps the visible list in place, and the runnable carries the
                    // screenshot flag for after the diff.
                    if (preservePageView) {
                        // 列表已显示时只做差量更新
                        binding.rvList.setDifferModels(
                            fragment.phoneInstances,
                            false,
                            DeferredUpdateRunnable(fragment, reason.forceScreenShot)
                        )
                    } else {
                        // When there is no visible list to keep, the display model is rebuilt and
                        // the refresh is deferred.
                        fragment.applyDisplayModel()
                        fragment.scheduleDelayedRefresh(reason.forceScreenShot)
                    }
                }
            }
        }
        fragment.isLoading = true
    }
}
