/*
 * Shows a refreshable list of phone instances that the user ticks before going on to a batch app
 * action. The action type comes from the launch intent and sets the title through titleFor, which
 * the app select screen also uses. refreshCheckState rebuilds checkedInstances from the isChecked
 * flags in instances and keeps the select-all box and next button in step, so it has to run again
 * after instances or any flag changes. onContentInit wires the list, refresh layout and listeners,
 * then starts the first load.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.MenuCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding

import com.sjyaz.qygf.R

import app.phone.BatchAppRefreshListener
import app.phone.BatchCheckListener
import app.phone.BatchAppSelectClick
import app.phone.PhoneBatchAdapterSetup
import app.phone.BatchOperationInvoker

import app.phone2.setOnClickAction

class PhoneBatchAppOperationActivity : BasicTitleVBActivity<ActivityPhoneBatchAppOperationBinding>(){

    var statusText: String = ""
    /**
     * Starts empty, so a refreshCheckState call before the first load leaves select-all unchecked
     * and next disabled.
     */
    var instances: List<PhoneInstance> = mutableListOf()
    var checkedInstances: List<PhoneInstance> = emptyList()

    val actionType: String by lazy {
        intent.getStringExtra("extra_action_type").orEmpty()
    }

    private val titleText: String by lazy {
        titleFor(actionType)
    }

    /**
     * Only the first (ASC) option starts checked, so ascending is the initial choice; both entries
     * share id 0.
     */
    val sortOptions = arrayListOf(
        MenuCheckBean(0, "按设备时长升序", "ASC", true),
        MenuCheckBean(0, "按设备时长降序", "DESC", false),
    )

    fun refreshCheckState() {
        checkedInstances = instances.filter { it.isChecked }
        // Select-all is ticked only for a non-empty list that is fully checked: 3 of 3 gives true,
        // 2 of 3 gives false, and 0 of 0 gives false.
        mViewBind.cbAll.isChecked = instances.isNotEmpty() && checkedInstances.size == instances.size
        mViewBind.tvNext.isEnabled = checkedInstances.isNotEmpty()
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title(titleText)
        setTopGradientBg()

        rightIcon(
            R.drawable.ic_phone_sort,
            BatchOperationInvoker(this)
        )
        mViewBind.tvAppTip.visibility = View.GONE
        mViewBind.clAppHeader.visibility = View.GONE
        mViewBind.rvList.itemAnimator = null
        mViewBind.rvList.linear().setup(PhoneBatchAdapterSetup(this))
        mViewBind.page.setRv(mViewBind.rvList)
        // With load-more off, the list is filled only by a refresh.
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.onRefresh(BatchAppRefreshListener(this))
        mViewBind.tvNext.text = "下一步"
        mViewBind.cbAll.visibility = View.VISIBLE
        mViewBind.cbAll.setOnCheckedChangeListener(BatchCheckListener(this))
        mViewBind.tvNext.setOnClickAction(BatchAppSelectClick(this))
        /**
         * 首次进入先加载一次
         */
        mViewBind.page.refreshing()
    }

    companion object Launcher {
        fun start(context: Context, actionType: String) {
            context.startActivity(
                Intent(context, PhoneBatchAppOperationActivity::class.java).apply {
                    putExtra("extra_action_type", actionType)
                }
            )
        }

        /**
         * Any value other than close, restart or uninstall, including a missing extra, gets the
         * start title.
         */
        fun titleFor(actionType: String): String {
            return when (actionType) {
                "close" -> "批量关闭应用"
                "restart" -> "批量重启应用"
                "uninstall" -> "批量卸载应用"
                else -> "批量启动应用"
            }
        }
    }

}
