/*
 * Lists the user's phone orders on four swipeable pages, filtered as all, unpaid, awaiting
 * delivery and complete. The tab strip and the ViewPager2 share positions, so a tap on a tab moves
 * the pager and a swipe moves the highlighted tab. A title-bar action opens the order upgrade
 * screen.
 */
package com.lormevio.qygf.ui.act.pay

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.databinding.ActivityPhoneOrderListBinding
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import app.adapter.CloudSpacePagerAdapter
import app.ui.PhoneOrderListFragment

/**
 * 订单列表入口
 */
class OrderListActivity : BasicTitleVBActivity<ActivityPhoneOrderListBinding>() {

    /**
     * Tab order must match the order of the fragments added in onContentInit, because a tab's
     * index is used directly as the page index.
     */
    var tabs = arrayListOf<CustomTabEntity>(
        TabBean("全部"),
        TabBean("待付款"),
        TabBean("待发货"),
        TabBean("已完成")
    )
    /**
     * Filled only in onContentInit; a second call would append four more pages and break the
     * tab-to-page mapping.
     */
    var fragments = ArrayList<Fragment>()

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("我的订单")
        addRightGradientTextView("升级订单") {
            PhoneOrderUpgradeActivity.launch(this@OrderListActivity)
        }
        mViewBind.apply {
            val adapter = CloudSpacePagerAdapter(this@OrderListActivity)
            // Each string is the status key for one list page: "all", "un_pay", "un_delivery" and
            // "complete", in tab order.
            fragments.add(PhoneOrderListFragment.FACTORY.newInstance("all"))
            fragments.add(PhoneOrderListFragment.FACTORY.newInstance("un_pay"))
            fragments.add(PhoneOrderListFragment.FACTORY.newInstance("un_delivery"))
            fragments.add(PhoneOrderListFragment.FACTORY.newInstance("complete"))
            adapter.setFragmentList(fragments)
            viewPager.adapter = adapter

            tabLayout.setTabData(tabs)
            // Tab to pager: selecting tab 2 ("待发货") shows the fragment created with "un_delivery".
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {

                override fun onTabSelect(position: Int) {
                    viewPager.setCurrentItem(position)
                }

                // Tapping the tab that is already selected does nothing.
                override fun onTabReselect(position: Int) {

                }

            })
            // Pager to tab: after a swipe the highlighted tab follows, so the two views always
            // agree on the position.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabLayout.currentTab = position
                }

            })
        }
    }

    companion object
}
