/*
 * Collects a phone number for one step of changing the account phone: when launched with the new
 * flag false it checks the input against the signed-in user's phone, and when true it takes the
 * new number. In both steps a valid number is passed to sendCode with a scene name. Its callback
 * opens SettingCodeVerifyActivity with the phone, the old code received through start and the same
 * flag, then closes this screen.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.databinding.ActivitySettingPhoneInputBinding
import com.sjyaz.qygf.R
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.phone2.showKeyboard
import util.ToastUtils
import common.StringUtils

class SettingPhoneInputActivity : BasicSettingVBActivity<ActivitySettingPhoneInputBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {

        // The flag defaults to false, so a launch without the extra is treated as verifying the
        // original number.
        val isNewPhone = intent.getBooleanExtra("params_key_is_new", false)

        title(if (isNewPhone) "更换手机号" else "输入原手机号")

        mViewBind.tvInputTip.text = if (isNewPhone) {
            "更换新的手机号"
        } else {
            "验证原手机号"
        }

        mViewBind.etPhone.requestFocus()
        mViewBind.etPhone.showKeyboard()

        mViewBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mViewBind.tvNext.setOnClickAction {
            val phone = mViewBind.etPhone.text.toString()
            if (!StringUtils.isValidPhone(phone)) {
                ToastUtils.show(getString(R.string.error_phone_format))
                return@setOnClickAction
            }

            // The match against the stored phone applies only to the original-number step; if
            // userInfo is null the comparison is unequal and the error toast is shown.
            if (!isNewPhone) {
                if (StringUtils.userInfo?.phone != phone) {
                    ToastUtils.show("手机号输入错误")
                    return@setOnClickAction
                }
            }

            val scene = if (isNewPhone) {
                "bindPhone"
            } else {
                "changePhone"
            }

            // Calling finish() after starting the verify screen removes this screen, so Back from
            // verification does not return here.
            sendCode(phone, scene) {
                SettingCodeVerifyActivity.start(
                    this@SettingPhoneInputActivity,
                    phone,
                    StringUtils.nullToEmpty(intent.getStringExtra("params_key_old_code")),
                    isNewPhone
                )
                finish()
            }
        }
    }

    companion object {

        /**
         * oldCode is only relayed to the verify screen, and isNewPhone selects which of the two
         * steps this screen performs.
         */
        fun start(context: Context, oldCode: String, isNewPhone: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    SettingPhoneInputActivity::class.java
                ).apply {
                    putExtra("params_key_old_code", oldCode)
                    putExtra("params_key_is_new", isNewPhone)
                })
        }

    }

}
