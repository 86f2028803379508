/*
 * Shows a group's cloud phone instances as a swipeable carousel of pages, with a four-column menu
 * grid underneath. onContentInit reads the intent extras and hands view events to helper objects
 * that call back into this activity. requestPhoneList fetches and sorts the instances and builds
 * one PhoneCommandFragment per instance. It then opens the requested page, asks for screenshots of
 * the visible pages and starts one shared background task in LinkCoroutineHolder.scope. onPause
 * cancels that task and onResume reactivates screenshots and asks the page to refresh, so
 * instances, fragments and that scope are rebuilt around the activity's visible lifetime.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.camera.CloudPhoneHelper
import app.checklink.ConfigStore
import app.checklink.LinkCoroutineHolder
import util.ToastUtils
import common.nullToEmpty
import app.helper.PhoneScreenShotRequestController
import app.helper.StartTaskCoroutine
import app.phone.PhoneCommandAutoRefresh
import app.phone.PhoneCommandGroupLoader
import app.phone.PhoneCommandLambda
import app.phone.PhoneCommandMenuPopup
import app.phone.PhoneCommandPageCallback
import app.phone.PhoneCommandRefreshListener
import app.phone.PhoneMenuSetup
import app.phone.ScalePageTransformer
import app.phone2.getPhoneListByGroupId
import app.adapter.CloudSpacePagerAdapter
import app.ui.PhoneCommandFragment
import app.ui2.GsonUtil
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneCommandBinding
import com.sjyaz.qygf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class PhoneCommandActivity : BasicTitleVBActivity<ActivityPhoneCommandBinding>() {

    /**
     * Parsed from the JSON phone extra; null when the extra is missing or empty, and used only to
     * choose the starting page.
     */
    var initialInstance: PhoneInstance? = null
    var loading = false
    var groupId = ""
    /**
     * Each entry's num is compared with the fetched instance count for the matching group id, and
     * a mismatch triggers a group reload.
     */
    var groupChecks = ArrayList<MenuGroupCheckBean>()
    var instances: MutableList<PhoneInstance> = mutableListOf()
    val presenter by lazy { PhoneScreenShotRequestController(this) }
    var fragments = mutableListOf<Fragment>()
    var tabTypes = arrayListOf(1, 4, 6)

    /**
     * Redraws the whole menu grid, but only for a non-null instance while the activity is not
     * finishing.
     */
    fun refreshMenu(instance: PhoneInstance?) {
        if (instance != null && !isFinishing) {
            mViewBind.rvMenu.bindingAdapter.notifyDataSetChanged()
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        // An empty extra is treated like a missing one, so it is never passed to the JSON parser.
        initialInstance = intent.getStringExtra(PARAMS_KEY_PHONE)?.takeIf {
            it.isNotEmpty()
        } ?.let {
            GsonUtil.fromJson<PhoneInstance>(it)
        }
        // Empty means no group: requestPhoneList then loads every instance instead of one group.
        groupId = intent.getStringExtra(PARAMS_KEY_PHONE_GROUP_ID).nullToEmpty()
        rightIcon(R.drawable.ic_home_refresh, PhoneCommandAutoRefresh(this))
        titleClick(PhoneCommandMenuPopup(this))

        mViewBind.apply {
            page.setEnableLoadMore(false)
            page.onRefresh(PhoneCommandRefreshListener(this@PhoneCommandActivity))
            viewPager.apply {
                offscreenPageLimit = 1
                (getChildAt(0) as RecyclerView).apply {
                    val padding = ToastUtils.dp(47)
                    setPadding(padding, 0, padding, 0)
                    clipToPadding = false
                }
                setPageTransformer(ScalePageTransformer.instance)
                registerOnPageChangeCallback(PhoneCommandPageCallback(this@PhoneCommandActivity))
            }
            rvMenu.grid(4).setup(PhoneMenuSetup(this@PhoneCommandActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.setActive(false)
        // Nulling the scope after cancelling lets the next successful requestPhoneList start a
        // fresh background task.
        LinkCoroutineHolder.scope ?.cancel()
        LinkCoroutineHolder.scope = null
    }

    override fun onResume() {
        super.onResume()
        presenter.setActive(true)
        mViewBind.page.refreshing()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn: Boolean = powerManager.isInteractive
        // A pending code is consumed only while the screen is interactive. It is cleared even if
        // no loaded instance matches, and kept for a later resume when the screen is off.
        if (isScreenOn && pendingInstanceCode.isNotEmpty()) {
            instances.firstOrNull { it.instanceCode == pendingInstanceCode } ?.let {
                openInstance(it)
            }
            pendingInstanceCode = ""
        }
        ConfigStore.saveGroupId(groupId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super means a recreated activity restores no fragment or view
        // state and rebuilds its pages from the next load.
        outState.clear()
    }

    fun requestPhoneList(forceScreenShot: Boolean) {
        scopeNetLife {
            instances = if (groupId.isEmpty()) {
                Post<MutableList<PhoneInstance>>("order/customer-instance-data").await()
            } else {
                getPhoneListByGroupId(groupId,true)
            }
            // The group reload runs in its own scope, so it does not delay building the pages.
            groupChecks.firstOrNull { it.id == groupId } ?.let {
                if (it.num != instances.size) {
                    scopeNetLife { PhoneCommandGroupLoader(this@PhoneCommandActivity)() }
                }
            }
            // With no instances, the background task is stopped as well, because it has nothing to
            // work on.
            if (instances.isEmpty()) {
                mViewBind.page.showEmpty()
                LinkCoroutineHolder.scope ?.cancel()
                LinkCoroutineHolder.scope = null
                return@scopeNetLife
            }
            // Ascending by the instances' sort value; equal values keep the server order.
            instances.sortBy { it.sort }
            mViewBind.page.apply {
                showContent()
                finishRefresh()
            }
            // Each load builds a new fragment list and a new adapter rather than updating the old
            // ones.
            fragments = mutableListOf()
            for (instance: PhoneInstance in instances) {
                fragments.add(PhoneCommandFragment().apply {
                    arguments = bundleOf(
                        Pair("instance_code",instance.instanceCode),
                        Pair("instance_id",instance.id)
                    )
                    phoneInstance = instance
                })
            }
            // An instance is matched by id or by user name. With -1 the pager stays on its default
            // item.
            val startIndex = instances.indexOfFirst {
                it.id == (initialInstance ?.id) || it.userInstanceName == (initialInstance ?.userInstanceName)
            }
            CloudSpacePagerAdapter(this@PhoneCommandActivity).apply {
                setFragments(fragments)
                mViewBind.viewPager.adapter = this
            }
            if (startIndex != -1) {
                mViewBind.viewPager.setCurrentItem(startIndex,false)
            }
            // Runs after setCurrentItem, so the screenshot window is centred on the starting page.
            refreshVisibleInstances(forceScreenShot)
            // At most one background task runs across repeated loads, until onPause or an empty
            // result clears it.
            if (LinkCoroutineHolder.scope == null) {
                LinkCoroutineHolder.scope = scopeNetLife(dispatcher = Dispatchers.IO) { StartTaskCoroutine.run(PhoneCommandLambda(this@PhoneCommandActivity)) }
            }
        }.catch {
            // An error page replaces content only when nothing is loaded yet; exceptions thrown
            // while handling the error are just printed.
            try {
                handleError(it)
                if (instances.isEmpty()) {
                    mViewBind.page.showError()
                }
                mViewBind.page.finishRefresh()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Requests screenshots for the current page and its direct neighbours
    fun refreshVisibleInstances(forceScreenShot: Boolean) {
        val instanceCodes = instances.map { it.instanceCode }
        val currentIndex = mViewBind.viewPager.currentItem
        // Example with 5 instances: current 0 gives indices 0–1, current 2 gives 1–3 and current 4
        // gives 3–4. An out-of-range index, such as 0 on an empty list, requests nothing.
        val visibleCodes =
            if (currentIndex in instanceCodes.indices) {
                val startIndex = if (currentIndex - 1 >= 0) currentIndex - 1 else 0
                val endIndex =
                    if (currentIndex + 2 <= instanceCodes.size) currentIndex + 2 else instanceCodes.size
                instanceCodes.subList(startIndex,endIndex)
            } else {
                emptyList<String>()
            }
        // Fragments whose binding is gone are skipped. loadPhoneScreen gets true (local) when the
        // load mode is not remote.
        presenter.requestScreenShots(visibleCodes,forceScreenShot) { validInstanceCode, loadMode ->
            val remote = loadMode.loadRemote
            for (fragment in fragments) {
                if (fragment !is PhoneCommandFragment) continue
                if (!fragment.isBindingAvailable()) continue
                if (validInstanceCode.contains(fragment.phoneInstance ?.instanceCode)) {
                    fragment.binding.phoneView.loadPhoneScreen(fragment.phoneInstance, !remote)
                }
            }
        }
    }

    fun openInstance(instance: PhoneInstance) {
        CloudPhoneHelper.startNorriNia(this, instance)
    }

    companion object {
        const val PARAMS_KEY_PHONE = "params_key_phone"
        const val PARAMS_KEY_PHONE_GROUP_ID = "params_key_phone_group_id"
        /**
         * Shared by every instance of this activity, and read and cleared in onResume.
         */
        var pendingInstanceCode = ""

        /** All phones, starting at the first one. */
        fun start(context: Context) {
            // Passes no extras, so groupId stays empty and no initial instance is set.
            context.startActivity(Intent(context, PhoneCommandActivity::class.java))
        }
    }
}
