/*
 * Shows the screen after an account logoff request is submitted, where the user can cancel the
 * pending request with a dialog-scoped network call or go to the home screen.
 */
package com.lormevio.qygf.ui.act.setting

import android.os.Bundle
import app.decoder.AppUtils
import app.phone2.setOnClickAction
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.ActivitySettingLogoffSuccessBinding
import com.lormevio.qygf.ui.act.HomeActivity
import util.ToastUtils

/**
 * 注销成功提交界面
 */
class SettingLogoffSuccessActivity : BasicSettingVBActivity<ActivitySettingLogoffSuccessBinding>() {


    companion object {}

    override fun onContentInit(bundle: Bundle?) {
        title("申请注销");
        mViewBind.apply {
            tvCancel.setOnClickAction {
                // The toast and finish run only after await returns normally, so a failed request
                // keeps this screen open and passes the error to catch.
                scopeDialog {
                    // Cancel the pending account logoff request
                    Post<MutableList<EmptyBean>>("user/user-logoff-cancel").await()
                    ToastUtils.toast("取消成功")
                    finish()
                }.catch {
                    AppUtils.catchNetError(this, it)
                }
            }


            tvBackHome.setOnClickAction {
                // Starts the home screen without calling finish on this activity.
                HomeActivity.launcher.start(this@SettingLogoffSuccessActivity)
            }
        }
    }


}
