/*
 * Shows a batch-operation screen for cloud phones grouped by VIP level. When the base activity
 * passes levels to showLevels, it sets the title and a sort action, creates one
 * PhoneGoodsFragment2 page per level, puts the pages into a CloudSpacePagerAdapter on the view
 * pager and links the tab indicator to that pager. The select-all checkbox and the reset and
 * restart buttons are wired to separate handler objects that each receive this activity.
 */
package com.lormevio.qygf.ui.act

import androidx.fragment.app.Fragment
import com.lormevio.qygf.basic.act.BasicVipLevelActivity
import com.lormevio.qygf.bean.MenuCheckBean
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ActivityOperationBinding
import com.sjyaz.qygf.R
import app.phone.OperationCheckListener
import app.phone.PhoneOperationClick
import app.phone.PhoneOperationSendClick
import app.phone.PhoneOperationSetupAction
import app.adapter.CloudSpacePagerAdapter
import app.ui.PhoneGoodsFragment2
import com.flyco.tablayout.listener.CustomTabEntity
import app.phone2.setOnClickAction

/**
 * 手机批量操作  ---- 重启 重置
 */
class PhoneOperationActivity : BasicVipLevelActivity<ActivityOperationBinding>() {

    val tabs = arrayListOf<CustomTabEntity>(
        TabBean("VIP"),
        TabBean("GVIP"),
        TabBean("KVIP")
    )
    /**
     * Two sort orders keyed "ASC" and "DESC"; the ascending one starts checked.
     */
    val menuItems = arrayListOf(
        MenuCheckBean(0, "按设备时长升序", "ASC", true),
        MenuCheckBean(0, "按设备时长降序", "DESC", false)
    )
    val tabItems = arrayListOf<Fragment>()
    var phones: List<PhoneInstance> = emptyList()

    override fun showLevels(levels: List<PhoneVipLevel>) {
        title("批量操作")
        rightIcon(R.drawable.ic_phone_sort, PhoneOperationSetupAction(this))
        // 设置指示器 -----------------------
        mViewBind.tabHorizontalView.setData(levels) // 设置Indicator数据
        val adapter = CloudSpacePagerAdapter(this)
        for (item in levels) {
            // Pages follow the order of levels, just as the indicator data does, so tab i and page
            // i describe the same level.
            tabItems.add(PhoneGoodsFragment2.newInstance(item.gradeName, item.settingImage, ""))
        }
        adapter.setFragments(tabItems)
        mViewBind.viewPager.setAdapter(adapter)
        // Linked after the adapter is set, so the indicator is attached to a pager that already
        // holds its pages.
        mViewBind.tabHorizontalView.setViewPager(mViewBind.viewPager)
        // ----------------------------------------------------------------
        mViewBind.cbAll.setOnCheckedChangeListener(OperationCheckListener(this, mViewBind))
        mViewBind.tvReset.setOnClickAction(PhoneOperationSendClick(this))
        mViewBind.tvRestart.setOnClickAction(PhoneOperationClick(this))
    }

    companion object
}
