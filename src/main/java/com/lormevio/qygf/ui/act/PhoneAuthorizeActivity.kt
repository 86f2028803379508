/*
 * Shows three authorization pages in a ViewPager2 with a tab bar kept in step with it. tabs and
 * fragments are matched by index, so their order must agree. An "authType" extra opens the second
 * page and sets its isAuthorizeTab from that value.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.ui.PhoneAuthorizeFragment
import app.ui.PhoneAuthorizeManagerFragment
import app.ui.PhoneAuthorizeRecordFragment

import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.databinding.ActivityPhoneAuthorizeBinding
import com.sjyaz.qygf.R

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import app.adapter.CloudSpacePagerAdapter

/**
 * 手机授权
 */
class PhoneAuthorizeActivity: BasicTitleVBActivity<ActivityPhoneAuthorizeBinding>() {

    companion object {
    }

    /**
     * Tab labels; entry i names fragments[i].
     */
    var tabs : ArrayList<CustomTabEntity> = arrayListOf<CustomTabEntity>().apply {
        this.addAll(listOf<CustomTabEntity>(
            TabBean("操作授权"),
            TabBean("授权管理"),
            TabBean("授权记录")
        ))
    }
    /**
     * Filled in onContentInit; its order sets the page order.
     */
    var fragments : ArrayList<Fragment> = arrayListOf()
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("授权")
        setTitleBg(R.drawable.ic_authorize_top_bg)
        val vb = mViewBind
        val adapter = CloudSpacePagerAdapter(this)
        fragments.add(PhoneAuthorizeFragment())
        fragments.add(PhoneAuthorizeManagerFragment())
        fragments.add(PhoneAuthorizeRecordFragment())
        adapter.setFragments(fragments)
        vb.viewPager.adapter = adapter
        vb.tabLayout.setTabData(tabs)
        // Each listener moves the other widget, so tapping a tab or swiping a page keeps both on
        // the same index.
        vb.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vb.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                vb.tabLayout.currentTab = position
            }
        })
        // -1 is the fallback when no "authType" extra is present, and then the first page stays
        // selected.
        val authType = intent.getIntExtra("authType", -1)
        if(authType != -1) {
            // Checks that index 1 exists before it is used.
            if(fragments.isNotEmpty() && fragments.size > 2) {
                vb.tabLayout.currentTab = 1
                vb.viewPager.currentItem = 1
                val frag = fragments[1]
                if(frag is PhoneAuthorizeManagerFragment) {
                    // Only authType 0 sets isAuthorizeTab to true; any other value that is not -1,
                    // such as 1, sets it to false.
                    frag.isAuthorizeTab = authType == 0
                }
            }
        }
    }


}
