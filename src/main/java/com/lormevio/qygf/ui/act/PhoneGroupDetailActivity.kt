/*
 * Shows the phones of one group as a list, each row with a colored status tag, remaining time and
 * id, plus entry points to manage the group, add phones and edit a single phone. Rows are filled
 * only through the page's refresh callback, which loads the group's phones inside a coroutine
 * scope and hands them to the page. onResume starts that refresh, so the list reloads on first
 * display and every time the screen returns to the foreground.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneGroupDetailBinding
import com.lormevio.qygf.databinding.ItemPhoneGroupDetailBinding
import com.sjyaz.qygf.R
import app.phone2.getPhoneListByGroupId
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone.GroupManagerDialog
import util.dp
import util.formatCountDown

class PhoneGroupDetailActivity : BasicTitleVBActivity<ActivityPhoneGroupDetailBinding>() {
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        val groupName = intent.getStringExtra("params_key_phone_group_name") ?: ""
        val groupId = intent.getStringExtra("params_key_phone_group_id") ?: ""
        title(groupName)
        // The manage action is offered for any id except "0", including the empty string used when
        // the extra is missing.
        if(groupId != "0"){
            rightText("管理",GroupManagerDialog(this@PhoneGroupDetailActivity,groupName,groupId))
        }
        mViewBind.rvPhoneList.linear().setup {
            addType<PhoneInstance>(layout= R.layout.item_phone_group_detail)
            onBind {
                val mItemBind = getBindingOrNull<ItemPhoneGroupDetailBinding>()
                mItemBind?.apply {
                    val mData = getModel<PhoneInstance>()
                    // Defaults for a phone that matches none of the four checks: empty tag text
                    // and a transparent background.
                    var tag=""
                    var bgColor= R.color.transparent
                    // The first matching state decides the tag
                    if(mData.isStatusAuthing()){
                        tag="授权中"
                        bgColor= R.color.color_3e77f6
                    } else if(mData.isStatusError()){
                        tag="异常"
                        bgColor= R.color.color_f63e3e
                    } else if(mData.isStatusMaintenance()){
                        tag="维护中"
                        bgColor= R.color.color_15a76f
                    } else if(mData.isStatusRecycle()){
                        tag="休眠中"
                        bgColor= R.color.color_ef9014
                    }
                    tvTag.text=tag
                    // An empty tag hides the view, so untagged phones show no badge.
                    tvTag.setVisible(tag.isNotEmpty())
                    // Rounds two of the four corners by 10dp and fills the badge with the color
                    // picked above.
                    tvTag.setBackgroundDrawable(DrawableCreator.Builder()
                        .setCornersRadius(0f, dp(10f), dp(10f), 0f)
                        .setSolidColor(getColor(bgColor))
                        .build())
                    tvName.text=mData.userInstanceName
                    tvTime.text=getString(R.string.phone_count_down_time2, formatCountDown(mData.surplusTime))
                    tvId.text=getString(R.string.phone_phone_id,mData.id)
                    tvModify.setOnClickAction {
                        // Each row opens the manage screen for its own phone through that phone's
                        // instance code.
                        PhoneGroupManagerActivity.navigator.start(this@PhoneGroupDetailActivity,mData.instanceCode)
                    }
                }
            }
        }
        mViewBind.tvAdd.setOnClickAction {
            PhoneGroupAddPhoneActivity.navigator.start(this@PhoneGroupDetailActivity,groupName,groupId)
        }
        // The whole group arrives in one request, so there is no next page to load.
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.onRefresh {
            scope {
                val response = getPhoneListByGroupId(groupId,false)
                mViewBind.page.addData(response)
            }
        }
    }

    /**
     * Runs the refresh after returning from the add, manage or edit screens, so their changes
     * show.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.page.refreshing()
    }
}
