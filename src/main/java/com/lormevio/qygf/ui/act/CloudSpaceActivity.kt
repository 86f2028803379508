/*
 * Builds a cloud-space screen that pages through three list fragments, each created with a
 * different filter code. The pager and tab listeners both write selectedTab, so the manage toggle
 * and delete always act on the visible fragment. manageMode and selectedFiles are public, and the
 * activity is handed to the select-all checkbox listener. Delete joins the selected record ids
 * with commas and posts them to upload/del-upload-log. On success it calls onResume on the current
 * fragment, and any failure goes to ErrorHandler.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.adapter.CloudSpacePagerAdapter
import app.phone.CloudSpaceAllCheckListener
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui.CloudSpaceListFragment
import app.ui2.TabPageChangeListener
import app.ui2.ViewPagerSelectListener
import app.ui2.CommonDialogs
import util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.databinding.ActivityCloudSpaceBinding
import com.sjyaz.qygf.R

class CloudSpaceActivity : BasicTitleVBActivity<ActivityCloudSpaceBinding>() {
    /**
     * Index into both fragments and tabTitles. The pager and the tab strip share this index, and
     * it starts on the first tab.
     */
    var selectedTab = 0
    /**
     * Flipping this refreshes only the current fragment's adapter, so list pages that are not
     * showing are not rebound at that moment.
     */
    var manageMode = false
    /**
     * Sent to PhoneFileUploadActivity as an extra and holds 0 until assigned.
     */
    var freeSize = 0L
    private val tabTitles = arrayOf("\u5168\u90e8", "\u56fe\u7247", "\u5e94\u7528")
    val fragments = ArrayList<CloudSpaceListFragment>()
    /**
     * If this list is empty when delete is pressed, a toast is shown and no dialog opens.
     */
    var selectedFiles: List<CloudSpaceFileRecord> = emptyList()

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("\u4e91\u7a7a\u95f4")
        val statementView = ImageView(this)
        statementView.setImageResource(R.drawable.ic_cloud_space_statement)
        val uploadView = ImageView(this)
        uploadView.setImageResource(R.drawable.ic_cloud_space_to_upload)
        statementView.setPadding(0, 0, ToastUtils.dp(10), 0)
        uploadView.setPadding(0, 0, ToastUtils.dp(10), 0)
        addRightView(statementView) {
            BasicWebActivity.launch(
                this,
                getString(R.string.title_cloud_space_statement),
                "https://docs.example/html/cloud_space.html"
            )
        }
        addRightView(uploadView) {
            CLoudSpacePhoneFileUploadActivity.launch(this)
        }
        // The order here must match tabTitles, because a page position is used directly as an
        // index into this list.
        fragments.add(CloudSpaceListFragment.newInstance(""))
        fragments.add(CloudSpaceListFragment.newInstance("2"))
        fragments.add(CloudSpaceListFragment.newInstance("1"))
        mViewBind.run {
            tvManage.setOnClickAction {
                manageMode = !manageMode
                // The list is rebound so its rows can redraw for the new manageMode value.
                fragments[selectedTab].mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                clBottom.setVisible(manageMode)
                tvManage.text = if (manageMode) "\u53d6\u6d88" else "\u7ba1\u7406"
            }
            llUpload.setOnClickAction {
                val intent = Intent(this@CloudSpaceActivity, PhoneFileUploadActivity::class.java)
                // The value is read at click time, so the latest freeSize is sent.
                intent.putExtra("params_key_cloud_space_free_size", freeSize)
                startActivity(intent)
            }
            val pagerAdapter = CloudSpacePagerAdapter(this@CloudSpaceActivity)
            pagerAdapter.setFragments(fragments)
            viewPager.adapter = pagerAdapter
            tabLayout.setTitles(tabTitles)
            // Keeps pager and tab strip in sync and remembers the visible tab
            val onTabSelected: (Int) -> Unit = { selectedTab = it }
            viewPager.registerOnPageChangeCallback(TabPageChangeListener(tabLayout, onTabSelected))
            tabLayout.setOnTabSelectListener(ViewPagerSelectListener(viewPager, onTabSelected))
            cbAll.setOnCheckedChangeListener(CloudSpaceAllCheckListener(this@CloudSpaceActivity))
            tvDelete.setOnClickAction {
                if (selectedFiles.isEmpty()) {
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u6587\u4ef6")
                    return@setOnClickAction
                }
                CommonDialogs.showConfirmDialog(
                    this@CloudSpaceActivity,
                    R.drawable.ic_action_tip,
                    "\u63d0\u793a",
                    "\u786e\u8ba4\u5c06\u8fd9${selectedFiles.size}\u4e2a\u6587\u4ef6\u5220\u9664\uff1f",
                    "\u8fd4\u56de",
                    "\u786e\u5b9a"
                ) {
                    scopeDialog {
                        Post<MutableList<EmptyBean>>("upload/del-upload-log") {
                            // For example, records with ids a and b produce the query ids=a,b.
                            addQuery("ids", selectedFiles.joinToString(",", transform = RecordIdMapper))
                        }.await()
                        // Runs only after await returns without throwing, and calls onResume
                        // directly on the visible fragment.
                        fragments[selectedTab].onResume()
                    }.catch(ErrorHandler)
                }
            }
        }
    }

    companion object Launcher {
        fun launch(context: Context, instanceCode: String) {
            val intent = Intent(context, CloudSpaceActivity::class.java)
            // For an empty code no extra is added, so the activity sees the key as absent rather
            // than as an empty string.
            if (instanceCode.isNotEmpty()) {
                intent.putExtra("params_key_phone_code", instanceCode)
            }
            context.startActivity(intent)
        }
    }
}
