/*
 * After the base class delivers VIP levels through showLevels, creates one renew-mode goods page
 * per level and shows each in a pager under a tab titled with that level's gradeName. The pager
 * and the tab layout are linked both ways, and a select-all checkbox and a confirm button are
 * wired to helper listeners.
 */
package com.lormevio.qygf.ui.act

import androidx.fragment.app.Fragment
import com.lormevio.qygf.basic.act.BasicVipLevelActivity
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ActivityGradePhoneMultiSelectBinding
import app.phone.CheckedChangeListener
import app.phone.GradeSelectConfirmClick
import app.phone.IntIgnoreAction
import app.adapter.CloudSpacePagerAdapter
import app.ui.PhoneGoodsFragment2
import app.ui2.TabPageChangeListener
import app.ui2.ViewPagerSelectListener
import app.phone2.setOnClickAction

class PhoneGradeMultiSelectActivity : BasicVipLevelActivity<ActivityGradePhoneMultiSelectBinding>() {

    /**
     * Holds the pager's fragments; index i corresponds to list[i] and to tab title i.
     */
    var tabs = arrayListOf<Fragment>()
    var phoneInstances: List<PhoneInstance> = emptyList()

    override fun showLevels(list: List<PhoneVipLevel>) {
        title("选择续费设备")
        with(mViewBind) {
            val pagerAdapter = CloudSpacePagerAdapter(this@PhoneGradeMultiSelectActivity)
            // Each page receives the grade name, an empty second argument and "renew".
            tabs.addAll(list.map { PhoneGoodsFragment2.newInstance(it.gradeName, "", "renew") })
            pagerAdapter.setFragments(tabs)
            viewPager.adapter = pagerAdapter
            tabLayout.setTitles(list.map { it.gradeName }.toTypedArray())
            // Both directions of pager and tab sync get IntIgnoreAction as their extra position
            // callback.
            viewPager.registerOnPageChangeCallback(TabPageChangeListener(tabLayout, IntIgnoreAction))
            tabLayout.setOnTabSelectListener(ViewPagerSelectListener(viewPager, IntIgnoreAction))
            cbAll.setOnCheckedChangeListener(CheckedChangeListener(this@PhoneGradeMultiSelectActivity, this, 1))
            tvConfirm.setOnClickAction(GradeSelectConfirmClick(this@PhoneGradeMultiSelectActivity))
        }
    }

    companion object
}
