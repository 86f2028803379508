/*
 * Shows a code-entry screen that runs in one of two modes, chosen by the isNew extra: checking the
 * code sent to the current phone, or binding a new phone. start packs the phone, the earlier code
 * and the mode into the Intent, and onContentInit reads them back. onContentInit masks the phone
 * in the tip, starts a 59-second countdown and wires the resend and submit actions. Submit posts
 * the typed code to an endpoint that depends on the mode.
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
import com.lormevio.qygf.databinding.ActivitySettingCodeVerifyBinding
import com.sjyaz.qygf.R
import com.lormevio.qygf.net.error.catchResError
import app.phone2.appendClickableSpan
import app.phone2.sendCode
import app.phone2.setOnClickAction
import util.ToastUtils
import timer.CountdownTick

class SettingCodeVerifyActivity :BasicSettingVBActivity<ActivitySettingCodeVerifyBinding>(){
    companion object {
        /** oldCode is the code of the old phone, sent with the new phone's code when binding it. */
        fun start(context: Context, phone: String, oldCode: String, isNew: Boolean) {
            context.startActivity(
                Intent(context, SettingCodeVerifyActivity::class.java)
                    .putExtra("params_key_login_phone", phone)
                    .putExtra("params_key_old_code", oldCode)
                    .putExtra("params_key_is_new", isNew)
            )
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        // When the extra is absent this defaults to false, so the screen runs the old-phone check.
        val isNew = intent.getBooleanExtra("params_key_is_new", false)

        title("输入验证码")
        val loginPhone = StringUtils.nullToEmpty(intent.getStringExtra("params_key_login_phone"))

        mViewBind.run {
            val inputPhoneNum = StringUtils.maskPhone(loginPhone)
            tvSendTip.text = "已发送验证码至$inputPhoneNum"

            tvSendTip.appendClickableSpan(inputPhoneNum, R.color.theme_txt_color_main)
            tvNext.text = if (isNew) "立即绑定" else "下一步"
            tvCodeStatue.setOnClickAction {
                // The scene sent with the resend depends on the mode: "bindPhone" for the new
                // number, "changePhone" for the current one. The countdown restarts only from
                // sendCode's callback.
                sendCode(loginPhone, if (isNew) "bindPhone" else "changePhone") {
                    //重新开始59秒倒计时
                    ToastUtils.startCountDown(this@SettingCodeVerifyActivity, 59, CountdownTick(this@run, this@SettingCodeVerifyActivity))
                }
            }
            // The first countdown starts on entry, without a resend.
            ToastUtils.startCountDown(this@SettingCodeVerifyActivity, 59, CountdownTick(this@run, this@SettingCodeVerifyActivity))
            verifyCode.requestFocus()

            tvNext.setOnClickAction {
                //验证码
                val verityStr = verifyCode.text.toString()
                if (verityStr.isEmpty()) {
                    ToastUtils.toast("请输入验证码")
                    return@setOnClickAction
                }
                // Any length other than 6 gets the same toast as empty input, so a 5-digit entry
                // also shows "请输入验证码".
                if (verityStr.length != 6) {
                    ToastUtils.toast("请输入验证码")
                    return@setOnClickAction
                }

                scopeDialog {
                    val requestApiPath = if (isNew) "user/change-phone" else "user/original-phone-code"

                    Post<MutableList<EmptyBean>>(requestApiPath) {
                        // In bind mode oldCode comes from the extra and the typed code goes as
                        // newCode. In check mode the typed code is sent as oldCode alone.
                        addQuery("oldCode", if (isNew) StringUtils.nullToEmpty(intent.getStringExtra("params_key_old_code")) else verityStr)
                        if (isNew) {
                            addQuery("newPhone", loginPhone)
                            addQuery("newCode", verityStr)
                        }
                    }.await()

                    // This is reached only when await returns without throwing. Failures go to
                    // catchResError, and the screen stays open.
                    if (isNew) {
                        // With no cached userInfo, the local phone is not updated, but the screen
                        // still finishes.
                        StringUtils.userInfo?.let {
                            it.phone = loginPhone
                            StringUtils.saveUserInfo(it)
                        }
                        //更新本地用户信息
                        finish()
                    } else {
                        // Check mode forwards the verified code, with true, to
                        // SettingPhoneInputActivity and then closes this screen.
                        SettingPhoneInputActivity.start(this@SettingCodeVerifyActivity, StringUtils.nullToEmpty(verityStr), true)
                        finish()
                    }
                }.catch {
                    catchResError(it)
                }
            }
        }
    }
}
