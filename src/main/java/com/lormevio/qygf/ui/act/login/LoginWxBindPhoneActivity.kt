/*
 * Collects a phone number to bind to an account identified by an open id that arrives as an intent
 * extra. The launcher stores the open id, and the verification step reads it back under the same
 * key. On open, the phone field gets focus and the keyboard. The code button is enabled once 11
 * characters are typed, and the number is checked again on click. A "wx_bind" code is then
 * requested, and its callback opens the verification screen and closes this one.
 */
package com.lormevio.qygf.ui.act.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import common.StringUtils
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityLoginWxBindPhoneBinding
import com.sjyaz.qygf.R
import app.ui2.CommonDialogs
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.phone2.showKeyboard
import util.ToastUtils

class LoginWxBindPhoneActivity : BasicVBActivity<ActivityLoginWxBindPhoneBinding>() {
    companion object {
        /**
         * The open id is stored under the key that the code button's handler reads back later.
         */
        fun launcher(context: Context, openId: String) {
            context.startActivity(
                Intent(context, LoginWxBindPhoneActivity::class.java).putExtra("params_key_ex_open_id", openId)
            )
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(true)
        mViewBind.run {
            //返回
            ivBack.setOnClickAction {
                // Only the negative "退出" button finishes the screen; the positive callback is
                // empty, so choosing to continue keeps the user here.
                CommonDialogs.showConfirmDialog(
                    this@LoginWxBindPhoneActivity,
                    R.drawable.ic_action_tip,
                    "温馨提示",
                    "登录尚未完成，是否继续？",
                    "退出",
                    "继续登录",
                    negativeCallBack = {
                        finish()
                    },
                    positiveCallBack = {

                    })
            }
            etPhone.requestFocus()
            etPhone.showKeyboard()
            //输入监听
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //手机号长度判断
                    if (s.toString().length == 11) {
                        tvGetCode.isEnabled = true
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            //获取验证码
            tvGetCode.setOnClickAction {
                val phoneNumber = etPhone.text.toString()
                // A length of 11 alone does not pass; isValidPhone decides before any code is
                // sent.
                if (StringUtils.isValidPhone(phoneNumber)) {
                    sendCode(phoneNumber, "wx_bind") {
                        LoginVerifyCodeActivity.launcher.start(this@LoginWxBindPhoneActivity,
                            phoneNumber,
                            "params_value_login_type_wx",
                            StringUtils.nullToEmpty(intent.getStringExtra("params_key_ex_open_id")))
                        // Finishing here removes this screen from the back stack, so going back
                        // from verification does not return to it.
                        finish()
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_phone_format))
                }
            }
        }
    }
}
