/*
 * Shows the user's cloud phone instances, filtered by a selectable group, either as a grid in
 * rvList or as scaled per-instance pages in viewPager2. loadPhoneGroups builds the group menu and
 * returns the selected group's instances. refreshPages and applyDisplayModel then render
 * phoneInstances in one of the two views. All list refreshes go through refreshCoordinator, which
 * initViews creates, so refreshList must not run before initViews. Screenshot requests through
 * controller are enabled only between onResume and onPause, and any debounced refresh posted on
 * rvList is cancelled on pause and when the view is destroyed.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CloudSpacePagerAdapter
import app.camera.CloudPhoneHelper
import app.helper.AdPopCheckCoroutine
import app.helper.NetErrorCatchHandler
import app.helper.PhoneScreenShotRequestController
import app.helper.RefreshReason
import app.helper.SignInRequestCoroutine
import app.phone2.appendClickableSpan
import app.phone2.getPhoneGroupList
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.show
import app.task.DelayedRefreshTask
import app.ui2.AuthAgreementLauncher
import app.ui2.CommonDialogs
import app.ui2.DialogDismissClick
import app.ui2.DialogPositiveDismissListener
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import util.ToastUtils
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.DisplayMenuBean
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.DialogAuthedStatementBinding
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.lormevio.qygf.utils.helper.PhoneListRefreshCoordinator
import com.sjyaz.qygf.R
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ui.base.fragment.BindingFragment

class PhoneMainFragment : BindingFragment<FragmentPhoneMainBinding>() {

    companion object {
        const val ZERO = 0
    }

    val maxPageScale = 1.0f
    val minPageScale = 0.88f
    /**
     * Together with itemSpacing, this matches displayModel 1 in applyDisplayModel: 3 columns with
     * a 12 dp divider.
     */
    var spanCount = 3
    var itemSpacing = ToastUtils.dp(12)
    /**
     * An empty id selects the "all devices" menu entry, which loadPhoneGroups inserts with id "".
     * The id "-99" selects the default group.
     */
    var selectedGroupId = ""
    var phoneInstances: MutableList<PhoneInstance> = ArrayList()
    var pageFragments = ArrayList<Fragment>()
    /**
     * This is true when user/first-order returns a non-empty list. When it is false, refreshPages
     * puts a PhoneSaleFragment first, which shifts every instance page right by one.
     */
    var hasHeaderItem: Boolean = false
    var cachedItems: ArrayList<DisplayMenuBean>? = null

    var isPageResumed = false
    var pendingScrollTask: DelayedRefreshTask? = null
    /**
     * This is OR-ed across debounced calls and stays true until cancelPendingScroll resets it.
     */
    var pendingRemoteLoad = false

    val controller by lazy { PhoneScreenShotRequestController(this) }

    lateinit var refreshCoordinator: PhoneListRefreshCoordinator
    var isLoading = false
    /**
     * Only the first loadPhoneGroups call may switch automatically to the default group.
     */
    var isInitialSelection = true
    var isAutoSelectEnabled = true
    var groupMenuItems = ArrayList<MenuGroupCheckBean>()
    /**
     * Values 1, 2 and 3 pick 3, 4 or 5 grid columns. initViews reads the value from prefs with a
     * default of 1, and refreshPages sets it to 0.
     */
    var displayModel = 1
    // Set by a successful sign-in; the sign-in result then refreshes the list when it closes.
    var needRefresh = false

    /**
     * CancellationException is rethrown so that cancelling the scope still stops the caller. Any
     * other failure leaves hasHeaderItem unchanged.
     */
    suspend fun checkFirstOrder(scope: CoroutineScope) {
        try {
            val orders = scope.Get<List<EmptyBean>>("user/first-order").await()
            hasHeaderItem = orders.isNotEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a failed lookup keeps the current state
        }
    }

    /**
     * A stored selectedGroupId is kept if a group with that id still exists. Otherwise the first
     * entry ("all devices", id "") is chosen. It returns the selected group's instances, or null
     * when "all devices" is selected or no group matches. Example: group 1 has 2 instances and
     * "-99" has 3, so the menu reads all devices(2), group 1, -99.
     */
    suspend fun loadPhoneGroups(): MutableList<PhoneInstance>? {
        val groups = getPhoneGroupList(true)
        // This stops before groupMenuItems and binding are touched if the coroutine was cancelled
        // while the groups were being fetched.
        coroutineContext.ensureActive()
        var instanceCount = 0
        var defaultGroupCount = 0
        groupMenuItems.clear()
        for (info in groups) {
            // "-99" is the default group and is not counted in "all devices"
            if (info.groupId.toString() != "-99") {
                instanceCount += info.instanceList.size
            } else {
                defaultGroupCount = info.instanceList.size
            }
            // The per-group menu count comes from info.num, while the "all devices" count is
            // summed from instanceList sizes.
            groupMenuItems.add(MenuGroupCheckBean(info.num, info.name, info.groupId.toString()))
        }
        groupMenuItems.add(0, MenuGroupCheckBean(instanceCount, "所有设备", ""))
        var selected = groupMenuItems.firstOrNull { it.id == selectedGroupId }
        // On the first load only: if every instance sits in the default group, that group is
        // selected and the statement dialog is offered.
        if (instanceCount == 0 && defaultGroupCount > 0 && isInitialSelection) {
            selected = groupMenuItems.firstOrNull { it.id == "-99" }
            if (selected != null) {
                context?.let { showAuthedStatementDialog(it) }
                selectedGroupId = selected.id
            }
        }
        if (selected == null) {
            selected = groupMenuItems.first()
            selectedGroupId = selected.id
        }
        // groupMenuItems is rebuilt on each call, so only this fresh bean is checked.
        selected.isChecked = true
        binding.tvAll.text = selected.groupNameWithNum
        isInitialSelection = false
        return if (selectedGroupId.isNotEmpty()) {
            groups.firstOrNull { it.groupId.toString() == selectedGroupId }?.instanceList?.toMutableList()
        } else {
            null
        }
    }

    override fun initViews() {
        displayModel = SharedPrefs.getInstance().preferences.getInt("params_display_model_id", 1)
        binding.rvList.grid(spanCount).dividerSpace(itemSpacing, DividerOrientation.GRID).setup(PhoneListSetup(this))
        binding.rvList.addOnScrollListener(PageScrollListener(this))
        val pagerAdapter = CloudSpacePagerAdapter(this)
        val viewPager2 = binding.viewPager2
        // Keeping one offscreen page plus 36 dp side padding with clipToPadding off lets the
        // neighbouring pages show at both edges.
        viewPager2.offscreenPageLimit = 1
        (viewPager2.getChildAt(0) as RecyclerView).apply {
            val pxm36 = ToastUtils.dp(36)
            setPadding(pxm36, 0, pxm36, 0)
            clipToPadding = false
        }

        binding.viewPager2.setPageTransformer(ScalePageTransformer(this))
        viewPager2.adapter = pagerAdapter
        viewPager2.registerOnPageChangeCallback(InstancePageChangeListener(this))
        binding.page.setEnableLoadMore(false)
        binding.page.onRefresh(PhoneListRefreshAction(this))
        isLoading = false
        // The coordinator is tied to viewLifecycleOwner. refreshList depends on this lateinit
        // being set.
        refreshCoordinator = PhoneListRefreshCoordinator(
            viewLifecycleOwner,
            PhoneListRefreshFunction(this),
            ShowLoadingObserver(this),
            PhoneRefreshErrorHandler(this),
            RefreshFinishHandler(this)
        )

        binding.clAll.setOnClickAction(GroupMenuClickListener(this, binding))
        binding.ivMenu.setOnClickAction(PhoneMenuPopupAction(this, binding))
        binding.ivRefresh.setOnClickAction(PageRefreshClick(this))
        binding.tvRenew.setOnClickAction(RenewClickListener(this, binding))
        // The switch is synced before its listener is attached, so this initial value does not
        // fire the listener.
        binding.sbGroupControl.isChecked = PhoneGroupControlHelper.isEnabled()
        binding.sbGroupControl.setOnCheckedChangeListener(
            GroupControlSwitchListener(this)
        )
        // Sign-in is requested in a network scope whose errors go to NetErrorCatchHandler.
        scopeNetLife {
            with(SignInRequestCoroutine) { requestSignIn(true, childFragmentManager) }
        }.catch(NetErrorCatchHandler(true))
    }

    /**
     * A new adapter is built on each call, and the previous current index is restored without
     * animation. Example: with hasHeaderItem false and entries of types instance, instance, other,
     * the pages are sale, instance, instance, add. Each instance page gets its instance as JSON
     * under the key "instance".
     */
    fun refreshPages() {
        val currentItem = binding.viewPager2.currentItem
        val pagerAdapter = CloudSpacePagerAdapter(this)
        pageFragments = ArrayList()
        if (!hasHeaderItem) {
            pageFragments.add(PhoneSaleFragment())
        }
        if (phoneInstances.isNotEmpty()) {
            for (phoneInstance in phoneInstances) {
                if (phoneInstance.type == "phone_type_instance") {
                    pageFragments.add(PhoneInstanceFragment().apply {
                        arguments = Bundle().apply {
                            putString("instance", GsonUtil.toJson(phoneInstance))
                        }
                    })
                } else {
                    pageFragments.add(PhoneAddFragment())
                }
            }
        }
        pagerAdapter.setFragments(pageFragments)

        binding.rvList.visibility = View.GONE
        binding.viewPager2.visibility = View.VISIBLE
        binding.viewPager2.adapter = pagerAdapter
        binding.viewPager2.setCurrentItem(currentItem, false)

        // When displayModel is 0, no branch of applyDisplayModel's when matches, so a later call
        // keeps the current spanCount and divider.
        if (!isEmptyOfInstances()) {
            displayModel = 0
        }
    }

    fun applyDisplayModel() {
        when (displayModel) {
            1 -> {
                spanCount = 3
                setDividerSize(ToastUtils.dp(12))
            }

            2 -> {
                spanCount = 4
                setDividerSize(ToastUtils.dp(9))
            }

            3 -> {
                spanCount = 5
                setDividerSize(ToastUtils.dp(7))
            }
        }
        // setModels replaces the whole list. With no item animator, the grid is redrawn without
        // change animations.
        binding.rvList.setItemAnimator(null)
        binding.rvList.grid(spanCount)
        binding.viewPager2.hide()
        binding.rvList.show()
        binding.rvList.setModels(phoneInstances)
    }

    fun isEmptyOfInstances(): Boolean {
        return phoneInstances.none { it.type == "phone_type_instance" }
    }

    /**
     * Callbacks are removed only while binding exists, but the task reference is cleared either
     * way.
     */
    fun cancelPendingScroll() {
        pendingRemoteLoad = false
        if (isBindingAvailable()) {
            pendingScrollTask?.let { binding.rvList.removeCallbacks(it) }
        }
        pendingScrollTask = null
    }

    /**
     * The dialog is shown only until the user agrees. Declining clears the selection back to "all
     * devices" and starts a page refresh; agreeing stores the flag. Touching outside does not
     * dismiss the dialog.
     */
    fun showAuthedStatementDialog(context: Context) {
        if (!SharedPrefs.getInstance().getBooleanWithDefault("isAgreedAuthedStatement", false)) {
            val negativeCallBack: () -> Unit = {
                selectedGroupId = ""
                binding.page.refreshing()
            }
            val positiveCallBack: () -> Unit = {
                SharedPrefs.getInstance().putBoolean("isAgreedAuthedStatement", true)
            }
            val dialogBinding = DialogAuthedStatementBinding.inflate(LayoutInflater.from(context))
            val builder = CommonDialogs.DialogBuilder(context)
            builder.binding = dialogBinding
            builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
            builder.cancelOnTouchOutside = false
            val dialog = builder.create()
            dialogBinding.tvContent.appendClickableSpan(
                context.getString(R.string.agreement_authed),
                R.color.color_3e77f6,
                AuthAgreementLauncher(context)
            )
            dialogBinding.tvNegative.setOnClickAction(DialogDismissClick(dialog, negativeCallBack))
            dialogBinding.tvPositive.setOnClickAction(DialogPositiveDismissListener(dialog, positiveCallBack))
            dialog.show()
        }
    }

    /**
     * This returns silently when the fragment has no context. With group control on, only the
     * master device opens, through CloudPhoneHelper; any other device shows a toast and opens
     * nothing.
     */
    fun openPhone(phone: PhoneInstance) {
        val context = context ?: return
        if (PhoneGroupControlHelper.isEnabled()) {
            if (PhoneGroupControlHelper.isMasterCode(phone.instanceCode)) {
                CloudPhoneHelper.startNorriNia(context, phone)
            } else {
                ToastUtils.show("群控中，仅主控设备可进入，如需单独操作请关闭群控。")
            }
            return
        }
        val intent = Intent(context, PhoneCommandActivity::class.java)
        intent.putExtra("params_key_phone", GsonUtil.toJson(phone))
        intent.putExtra("params_key_phone_group_id", selectedGroupId)
        context.startActivity(intent)
    }

    fun refreshList() {
        refreshCoordinator.refresh(RefreshReason.OPERATION_RESULT)
    }

    /**
     * The pager position is mapped to an index in codes, which assumes codes follow the page
     * order. Example: with no header, currentItem 3 gives index 2, and for 5 codes subList(1, 4)
     * requests codes 1 to 3. An index outside codes requests nothing.
     */
    fun refreshPhoneStatus(codes: List<String>, isKeep: Boolean) {
        val currentItem = binding.viewPager2.currentItem
        val index = (currentItem - if (hasHeaderItem) 0 else 1).coerceAtLeast(0)
        // only the current page and its direct neighbours are requested
        val visibleCodes = if (index in codes.indices) {
            codes.subList((index - 1).coerceAtLeast(0), (index + 2).coerceAtMost(codes.size))
        } else {
            emptyList()
        }

        controller.requestScreenShots(
            visibleCodes,
            isKeep
        ) { instanceCodes, offlineCache ->
            val forceRefresh = offlineCache.loadRemote
            pageFragments.forEach { fragment ->
                if (fragment is PhoneInstanceFragment && fragment.isBindingAvailable()) {
                    if (fragment.phoneInstance?.instanceCode in instanceCodes
                    ) {
                        fragment.binding.phoneView.loadPhoneScreen(
                            fragment.phoneInstance,
                            !forceRefresh
                        )
                    }
                }
            }
        }
    }

    /**
     * This does nothing unless the page is resumed and bound. Each call cancels the previous task,
     * so only the last one runs. Example: a call at 0 ms with true and another at 150 ms with
     * false leave one task at 350 ms with pendingRemoteLoad still true.
     */
    fun scheduleDelayedRefresh(loadRemote: Boolean) {
        if (isPageResumed && isBindingAvailable()) {
            pendingRemoteLoad = pendingRemoteLoad || loadRemote
            val rvList = binding.rvList
            pendingScrollTask?.let { rvList.removeCallbacks(it) }
            // only the latest request runs, 200 ms after the last call
            val task = DelayedRefreshTask(this, rvList)
            rvList.postDelayed(task, 200L)
            pendingScrollTask = task
        }
    }

    /**
     * Each existing DefaultDecoration is updated in place, so repeated display-model switches
     * never add more decorations.
     */
    fun setDividerSize(size: Int) {
        for (index in 0 until binding.rvList.itemDecorationCount) {
            val itemDecoration = binding.rvList.getItemDecorationAt(index)
            if (itemDecoration is DefaultDecoration) {
                itemDecoration.setDivider(size)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
        controller.setEnabled(true)
        // The switch is re-read on each resume so it shows the stored group-control state.
        binding.sbGroupControl.isChecked = PhoneGroupControlHelper.isEnabled()
        scopeNetLife { with(AdPopCheckCoroutine("home", childFragmentManager)) { run() } }
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
        controller.setEnabled(false)
        cancelPendingScroll()
    }

    /**
     * Cleanup runs before super so binding is still available for removeCallbacks.
     */
    override fun onDestroyView() {
        isPageResumed = false
        controller.setEnabled(false)
        cancelPendingScroll()
        super.onDestroyView()
    }

}
