/*
 * Collects a six-character verification code for an account logoff and submits it. On open it
 * restores the cached user if needed, shows the phone masked and starts a 59-step countdown
 * through ToastUtils. The resend link calls sendCode with the "logoff" type and restarts the
 * countdown from its block. Submitting posts phone and code to user/user-logoff-create inside
 * scopeDialog, then opens SettingLogoffSuccessActivity and finishes; errors go to catchResError.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import common.StringUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivitySettingLogoffCodeVerifyBinding
import com.sjyaz.qygf.R
import app.phone2.appendClickableSpan
import app.phone2.sendCode
import app.phone2.setOnClickAction
import util.ToastUtils
import timer.CountdownListener
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.lormevio.qygf.net.error.catchResError

class SettingLogoffCodeVerifyActivity :
    BasicSettingVBActivity<ActivitySettingLogoffCodeVerifyBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("申请注销")
        // Restore the cached user from preferences when it is not in memory yet
        if (StringUtils.userInfo == null) {
            val string = SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (string != null) {
                StringUtils.userInfo = GsonUtil.fromJson(string, UserInfo::class.java)
            }
        }
        // With no cached user, phone stays null and is still passed to StringUtils.nullToEmpty; nothing here stops
        // the screen.
        val userInfo = StringUtils.userInfo
        val phone = userInfo?.phone
        // Despite its name, maskPhone holds the unmasked number after nullToEmpty: it is what goes
        // to the server, while formatPhone is only shown.
        val maskPhone = StringUtils.nullToEmpty(phone)
        val formatPhone = StringUtils.maskPhone(maskPhone)
        mViewBind.tvSendTip.text = "已发送验证码至${formatPhone}"
        mViewBind.tvSendTip.appendClickableSpan(formatPhone, R.color.theme_txt_color_main)
        mViewBind.tvCodeStatue.setOnClickAction {
            sendCode(maskPhone, "logoff") {
                // The countdown restarts only inside sendCode's block, so a resend does not reset
                // the timer until that block runs.
                ToastUtils.startCountDown(this, 59, CountdownListener(this))
            }
        }
        // Starts right away because the previous screen requested a code before opening this one.
        ToastUtils.startCountDown(this, 59, CountdownListener(this))
        mViewBind.verifyCode.requestFocus()
        mViewBind.tvNext.setOnClickAction {
            val code = mViewBind.verifyCode.text.toString()
            // Only an entry of exactly six characters passes, e.g. "12345" shows the prompt and
            // stops here.
            if (code.isEmpty() || code.length != 6) {
                ToastUtils.toast("请输入验证码")
                return@setOnClickAction
            }
            scopeDialog {
                Post<MutableList<EmptyBean>>("user/user-logoff-create") {
                    addQuery("phone", maskPhone)
                    addQuery("code", code)
                }.await()
                startActivity(
                    Intent(
                        this@SettingLogoffCodeVerifyActivity,
                        SettingLogoffSuccessActivity::class.java
                    )
                )
                // Finishing keeps back navigation from the success screen from returning to code
                // entry.
                finish()
            }.catch {
                catchResError(it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun launcher(context: Context) =
            context.startActivity(
                Intent(
                    context,
                    SettingLogoffCodeVerifyActivity::class.java
                )
            )
    }
}
