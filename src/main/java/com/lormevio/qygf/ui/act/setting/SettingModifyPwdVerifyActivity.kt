/*
 * Verifies the user by SMS code before opening the password change screen. On setup it fills the
 * shared StringUtils.userInfo from the JSON saved under "params_user" if it is null. It then shows
 * the masked phone number in a tip. The get-code button sends a code for "password" to that phone.
 * Next posts the phone and the entered code to "login/password-code" and, only when that request
 * succeeds, opens SettingModifyPwdActivity and closes this screen.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivitySettingModifyPwdVerifyBinding
import com.sjyaz.qygf.R
import com.lormevio.qygf.net.error.catchResError
import app.phone2.appendClickableSpan
import app.phone2.hide
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.phone2.show
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import common.StringUtils
import util.ToastUtils
import timer.CountdownCallback

class SettingModifyPwdVerifyActivity : BasicSettingVBActivity<ActivitySettingModifyPwdVerifyBinding>() {

    companion object

    class CodeTextWatcher(private val binding: ActivitySettingModifyPwdVerifyBinding) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(sequence: Editable?) {
            // Enables Next as soon as the field has any text; the exact six-character rule is
            // checked only when Next is clicked.
            binding.tvNext.isEnabled = sequence.toString().isNotEmpty()
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("安全验证")
        val binding = mViewBind

        // When no saved JSON exists, userInfo stays null and phone below becomes the result of
        // nullToEmpty on a null value.
        if (StringUtils.userInfo == null) {
            SharedPrefs.getInstance().preferences.getString("params_user", null)?.let {
                StringUtils.userInfo = GsonUtil.fromJson(it, UserInfo::class.java)
            }
        }
        val userInfo = StringUtils.userInfo
        val phone = StringUtils.nullToEmpty(userInfo?.phone)
        val hidePhone = StringUtils.maskPhone(phone)

        binding.tvTip2.text = String.format(
            "点击获取验证码，短信将发送至您的绑定手机 %s",
            hidePhone
        )
        binding.tvTip2.appendClickableSpan(hidePhone, R.color.theme_txt_color_main)
        binding.tvTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.shape_rect_6714cc,
            0,
            0,
            0
        )

        binding.tvGetCode.setOnClickAction {
            // After sendCode's callback runs, the countdown is started with 59 and a
            // CountdownCallback built from this binding and activity.
            sendCode(phone, "password") {
                ToastUtils.countdown(this, 59, CountdownCallback(binding, this))
            }
        }

        binding.etCode.addTextChangedListener(CodeTextWatcher(binding))
        binding.tvNext.setOnClickAction {
            val code = binding.etCode.text.toString()
            // The code must be exactly six characters long; for example, "12345" shows the format
            // error and returns without sending a request.
            if (code.length != 6) {
                binding.tvErrorTip.show()
                binding.tvErrorTip.text = "手机验证码格式错误"
                return@setOnClickAction
            }
            // Clears the previous error so that it does not stay visible once a six-character code
            // is entered.
            binding.tvErrorTip.text = ""
            binding.tvErrorTip.hide()

            // await suspends until the server replies, so a failed request skips the navigation
            // and is passed to catchResError instead.
            scopeDialog {
                Post<MutableList<EmptyBean>>("login/password-code") {
                    addQuery("phone", phone)
                    addQuery("code", code)
                }.await()
                startActivity(Intent(this@SettingModifyPwdVerifyActivity, SettingModifyPwdActivity::class.java))
                // Finishing removes this verification step, so Back from the password screen does
                // not return here.
                finish()
            }.catch { catchResError(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the restore from preferences in case userInfo was cleared while the screen was
        // in the background.
        if (StringUtils.userInfo == null) {
            SharedPrefs.getInstance().preferences.getString("params_user", null)?.let {
                StringUtils.userInfo = GsonUtil.fromJson(it, UserInfo::class.java)
            }
        }
    }
}
