/*
 * Second step of a batch app action, listing apps for a phone instance and enabling submit once at
 * least one app is selected. The action type and chosen phone codes arrive as intent extras. The
 * title reuses PhoneBatchAppOperationActivity.titleFor, and the button label comes from a when
 * over the same action values. loadAppList posts a request for one instance code and picks an app
 * list from the reply. refreshSelectedApps rebuilds selectedApps from the isSelected flags in
 * allApps and must run again after those flags change.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.view.View

import kotlinx.coroutines.CoroutineScope

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post

import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.BatchAppInfo
import com.lormevio.qygf.bean.res.BatchAppInstanceInfo
import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding

import app.phone.BatchAppSetupAction
import app.phone.BatchAppRefreshListener2
import app.phone.BatchSubmitClickListener
import app.phone.InstanceIdQueryConfigurator

import app.phone2.setOnClickAction

class PhoneBatchAppSelectActivity : BasicTitleVBActivity<ActivityPhoneBatchAppOperationBinding>(){

    val actionType: String by lazy {
        intent.getStringExtra("extra_action_type").orEmpty()
    }

    private val titleText: String by lazy {
        PhoneBatchAppOperationActivity.titleFor(actionType)
    }

    /**
     * Read once on first access; a missing extra becomes an empty string.
     */
    val selectedCodes: String by lazy {
        getSelectedCodes(intent).orEmpty()
    }

    var allApps: List<BatchAppInfo> = mutableListOf()
    var selectedApps: List<BatchAppInfo> = emptyList()

    fun refreshSelectedApps() {
        selectedApps = allApps.filter { it.isSelected }
        // Submit stays disabled when allApps is empty or nothing in it is selected.
        mViewBind.tvNext.isEnabled = selectedApps.isNotEmpty()
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title(titleText)
        setTopGradientBg()
        mViewBind.tvAppTip.visibility = View.VISIBLE
        mViewBind.clAppHeader.visibility = View.VISIBLE
        mViewBind.tvNext.text = when (actionType) {
            "close" -> "关闭"
            "restart" -> "重启"
            "uninstall" -> "卸载"
            else -> "启动"
        }
        mViewBind.rvList.itemAnimator = null
        mViewBind.rvList.linear().setup(BatchAppSetupAction(this))
        mViewBind.page.setRv(mViewBind.rvList)
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.onRefresh(BatchAppRefreshListener2(this))
        // Select-all is hidden here, unlike the instance step.
        mViewBind.cbAll.visibility = View.GONE
        mViewBind.tvNext.setOnClickAction(BatchSubmitClickListener(this))
        /**
         * 首次进入先加载一次
         */
        mViewBind.page.refreshing()
    }

    companion object {

        suspend fun loadAppList(
            activity: PhoneBatchAppSelectActivity,
            coroutineScope: CoroutineScope,
            instanceCode: String
        ): List<BatchAppInfo> {

            // The request suspends at await until the reply is parsed. Example: a reply with
            // entries for codes A and B, asked for B, returns B's apps. Asked for C, it returns
            // B's apps because B is the last entry. An empty reply gives an empty list.
            val gameList = coroutineScope.Post<List<BatchAppInstanceInfo>>(
                "appoperation/app-list", null, InstanceIdQueryConfigurator(instanceCode)
            ).await()

            // Prefer the matching instance, otherwise fall back to another entry of the list
            return gameList.firstOrNull { it.instanceCode == instanceCode }?.appList
                ?: gameList.lastOrNull()?.appList
                ?: arrayListOf()
        }

        /**
         * Returns null when the extra is absent; selectedCodes turns that into an empty string.
         */
        fun getSelectedCodes(intent: android.content.Intent): String? {
            return intent.getStringExtra("extra_selected_phone_codes")
        }
    }



}
