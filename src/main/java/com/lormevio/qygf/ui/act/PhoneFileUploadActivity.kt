/*
 * Shows an upload picker with two pages in a ViewPager2, an app page and an image page, under a
 * tab bar that is kept in step with the pager in both directions. Intent extras are copied into
 * each page's arguments before the fragments list and the tab list are handed to the pager and the
 * tab bar. Each resume sends a request whose response sets the free cloud space. As the picture
 * selector bridge, the activity closes itself when the embedded selector reports it has finished.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.bean.res.CloudSpaceFileRecordRes
import com.lormevio.qygf.databinding.ActivityPhoneFileUploadBinding
import com.sjyaz.qygf.R
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import app.phone.UploadStartAction
import app.adapter.CloudSpacePagerAdapter
import app.ui.PhoneUploadFragment
import app.ui.PhoneUploadImageFragment
import app.ui2.ChannelUtil

class PhoneFileUploadActivity : BasicTitleVBActivity<ActivityPhoneFileUploadBinding>(), IBridgePictureBehavior {

    /**
     * Free space from the last onResume request, worked out as totalSize minus usedSize; it stays
     * 0 until the first response arrives. The pages read free size from the intent extra, not from
     * this field.
     */
    var cloudFreeSize = 0L
    /**
     * Tab titles whose order must match fragments index for index, since tab i selects page i.
     */
    var tabs: ArrayList<CustomTabEntity> = arrayListOf(
        TabBean("应用"),
        TabBean("图片")
    )
    var fragments = arrayListOf<Fragment>()

    /**
     * Reads the back stack count of the first child of the primary navigation fragment's child.
     * With more than one entry the whole activity finishes instead of popping a page; a null
     * fragment counts as 0 and falls through to normal back handling.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.primaryNavigationFragment
        val childFragment: Fragment? = fragment?.childFragmentManager?.fragments?.get(0)
        val size = childFragment?.childFragmentManager?.backStackEntryCount ?: 0
        if (size > 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("添加文件")
        rightIcon(R.drawable.ic_phone_sort, UploadStartAction(this))
        with(mViewBind) {
            val pagerAdapter = CloudSpacePagerAdapter(this@PhoneFileUploadActivity)
            // Missing extras become "", 0 or 0L. Only the app page receives the supplier id.
            fragments.add(
                PhoneUploadFragment().apply {
                    arguments = bundleOf(
                        "params_key_phone_code" to intent.getStringExtra("params_key_phone_code").orEmpty(),
                        "params_key_phone_name" to intent.getStringExtra("params_key_phone_name").orEmpty(),
                        "params_key_phone_supplier_id" to intent.getIntExtra("params_key_phone_supplier_id", 0),
                        "params_key_cloud_space_free_size" to intent.getLongExtra("params_key_cloud_space_free_size", 0L)
                    )
                }
            )
            fragments.add(
                PhoneUploadImageFragment().apply {
                    arguments = bundleOf(
                        "params_key_phone_code" to intent.getStringExtra("params_key_phone_code").orEmpty(),
                        "params_key_phone_name" to intent.getStringExtra("params_key_phone_name").orEmpty(),
                        "params_key_cloud_space_free_size" to intent.getLongExtra("params_key_cloud_space_free_size", 0L)
                    )
                }
            )

            // The tabs and the fragments are reversed together so that the image page comes first
            // and index i still pairs each tab with its page. Both lists must be reversed before
            // setFragments and setTabData read them.
            if (!ChannelUtil.isOthers()) {
                tabs.reverse()
                fragments.reverse()
            }

            pagerAdapter.setFragments(fragments)
            viewPager.adapter = pagerAdapter
            tabLayout.setTabData(tabs)
            // These two listeners sync both ways: a tab click moves the pager, and a swipe updates
            // the selected tab.
            tabLayout.setOnTabSelectListener(TabSelectListener(this))
            viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the value is refreshed after returning from other
        // screens. For example, totalSize 100 and usedSize 30 give 70.
        scopeNetLife {
            val diskSize = Post<CloudSpaceFileRecordRes>("upload/customer-log").await()
            cloudFreeSize = diskSize.totalSize - diskSize.usedSize
        }
    }

    class PageChangeListener(private val binding: ActivityPhoneFileUploadBinding) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.tabLayout.currentTab = position
        }
    }

    class TabSelectListener(private val binding: ActivityPhoneFileUploadBinding) :
        OnTabSelectListener {
        /**
         * Moves the pager to the clicked tab; reselecting the current tab does nothing.
         */
        override fun onTabSelect(position: Int) {
            binding.viewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {
        }
    }

    fun onClose() {
        finish()
    }

    /** The embedded picture selector finished (back from it): the page closes. */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) = onClose()

    companion object
}
