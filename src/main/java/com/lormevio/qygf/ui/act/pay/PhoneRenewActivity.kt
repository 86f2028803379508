/*
 * Builds a renewal picker with one goods page per VIP level, linking a tab strip to a ViewPager, a
 * select-all checkbox that acts only on the visible page, and a confirm button. The start method
 * puts an optional phone in the Intent as JSON. The showLevels method reads it back, keeps it in
 * phoneInstance, and preselects it on the page whose level has the same gradeName. The fragments
 * list is shared state: entry i always belongs to data[i] and tab i.
 */
package com.lormevio.qygf.ui.act.pay

import app.pay.actions.PhoneRenewGoodsClickListener
import app.pay.actions.PhoneRenewTitleAction
import app.adapter.CloudSpacePagerAdapter
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.basic.act.BasicVipLevelActivity
import com.lormevio.qygf.bean.MenuCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ActivityPhoneRenewBinding
import com.sjyaz.qygf.R
import app.ui2.GsonUtil
import app.phone2.setOnClickAction
import app.ui.PhoneGoodsFragment2

class PhoneRenewActivity: BasicVipLevelActivity<ActivityPhoneRenewBinding>() {
    override fun showLevels(data: List<PhoneVipLevel>) {
        title("选择续费设备")
        rightIcon(R.drawable.ic_phone_sort, PhoneRenewTitleAction(this))
        val db = mViewBind
        db.tabHorizontalView.setData(data)
        val pagerAdapter = CloudSpacePagerAdapter(this)
        for (level in data) {
            // Fragments are added in the same order as data, so an index from the level list also
            // finds the matching page in fragments.
            fragments.add(PhoneGoodsFragment2.newInstance(level.gradeName, level.settingImage, ""))
        }
        pagerAdapter.setItems(fragments)
        db.viewPager.adapter = pagerAdapter
        db.tabHorizontalView.setViewPager(db.viewPager)
        db.cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only a tap by the user selects or clears the phones of the page shown.
            if (buttonView.isPressed) {
                (fragments.getOrNull(db.viewPager.currentItem) as? PhoneGoodsFragment2)?.selectAll(isChecked)
            }
        }
        db.tvConfirm.setOnClickAction(PhoneRenewGoodsClickListener(this))

        //预先选中
        val phoneJson: String? = intent.getStringExtra(PARAMS_KEY_PHONE)
        // A missing or empty extra gives null, so no page is preselected and the pager stays on
        // its first page.
        val phone: PhoneInstance? = if (!phoneJson.isNullOrEmpty()) {
            GsonUtil.gson.fromJson(phoneJson, object : TypeToken<PhoneInstance>() {}.type)
        } else {
            null
        }
        this.phoneInstance = phone
        if(phone != null) {
            val gradeName = phone.gradeName
            var index = -1
            // This takes the first level whose gradeName matches. For example, levels [A, B, C]
            // and a phone of grade B give index 1. With no match, index stays -1 and preselection
            // is skipped.
            for ((i,level) in data.withIndex()) {
                if(level.gradeName == gradeName) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                val frag = fragments[index]
                if (frag is PhoneGoodsFragment2) {
                    // The phone is handed to the fragment before its page is shown.
                    frag.selectedPhone = this.phoneInstance
                }
                // The page switch is posted so that it runs on a later main-thread pass, after the
                // adapter and tab binding above are in place.
                db.root.post { mViewBind.viewPager.currentItem = index }
            }
        }


    }

    private var phoneInstance: PhoneInstance? = null
    /**
     * These are two sort choices with the values "ASC" and "DESC". The "ASC" one starts checked,
     * because its last argument is true.
     */
    val sortMenus = arrayListOf(
        MenuCheckBean(0, "按设备时长升序", "ASC", true),
        MenuCheckBean(0, "按设备时长降序", "DESC", false)
    )
    val fragments = arrayListOf<Fragment>()
    var phoneList: List<PhoneInstance> = emptyList()

    companion object {
        private const val PARAMS_KEY_PHONE = ("params_key_phone")

        @JvmStatic
        fun start(context: Context, instance: PhoneInstance?) {
            val intent = Intent(context, PhoneRenewActivity::class.java)
            if(instance != null) {
                intent.putExtra(PARAMS_KEY_PHONE, GsonUtil.toJson(instance))
            }
            context.startActivity(intent)
        }
    }



}
