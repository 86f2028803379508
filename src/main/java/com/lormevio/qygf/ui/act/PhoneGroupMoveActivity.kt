/*
 * Lets the user pick a target group and move the phones whose codes come in the
 * "extra_instance_codes" extra. List binding, refresh, group creation and the move request are
 * delegated to helper objects that receive this activity. A tap on a list entry reaches back
 * through updateGroupInfo, which stores the chosen group, enables confirm and redraws the list.
 * Confirm sends nothing until a group is chosen and the codes are non-empty.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.databinding.ActivityPhoneGroupMoveBinding
import app.phone2.setOnClickAction
import app.phone.CreateGroupDialogAction
import app.phone.GroupMoveListSetup
import app.phone.GroupMoveRefresh
import app.phone.MoveGroupRequestCoroutine
import app.phone.ScopeErrorLogger

class PhoneGroupMoveActivity : BasicTitleVBActivity<ActivityPhoneGroupMoveBinding>() {

    /**
     * Selected target group, null until updateGroupInfo sets it.
     */
    var groupInfo : PhoneGroupExpandInfo? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("移动至分组")
        rightText("新建分组",CreateGroupDialogAction(this))
        mViewBind.rvGroups.itemAnimator=null
        mViewBind.rvGroups.linear().setup(GroupMoveListSetup(this@PhoneGroupMoveActivity))
        mViewBind.page.setRv(mViewBind.rvGroups)
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.onRefresh(GroupMoveRefresh(mViewBind,this@PhoneGroupMoveActivity))
        // Loads the groups once at startup rather than on every resume.
        mViewBind.page.refreshing()
        mViewBind.tvConfirm.setOnClickAction {
            groupInfo ?.run {
                val codes = intent.getStringExtra("extra_instance_codes") ?: ""
                // With no codes there is nothing to move, so no request is made.
                if (codes.isNotEmpty()){
                    // scopeDialog shows a loading dialog while the move runs; failures go to
                    // ScopeErrorLogger.
                    scopeDialog { MoveGroupRequestCoroutine(this, this@PhoneGroupMoveActivity, this@run, codes) }.catch(ScopeErrorLogger)
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun updateGroupInfo(onj : PhoneGroupMoveActivity,group : PhoneGroupExpandInfo){
            onj.groupInfo = group
            onj.mViewBind.tvConfirm.isEnabled = true
            // Rebinds every row so the list reflects the newly chosen group.
            onj.mViewBind.rvGroups.adapter?.notifyDataSetChanged()
        }
    }
}
