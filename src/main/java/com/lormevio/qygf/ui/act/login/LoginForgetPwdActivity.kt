/*
 * Forgotten-password entry screen. It focuses the phone field with the keyboard up and enables the
 * get-code button once 11 characters are typed. On click it validates the number, requests a code
 * through sendCode, then hands the phone to LoginVerifyCodeActivity and closes itself.
 */
package com.lormevio.qygf.ui.act.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import common.StringUtils
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityLoginForgetPwdBinding
import com.sjyaz.qygf.R
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.phone2.showKeyboard
import util.ToastUtils

class LoginForgetPwdActivity : BasicVBActivity<ActivityLoginForgetPwdBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(true)
        mViewBind.ivBack.setOnClickAction { finish() }
        mViewBind.etPhone.requestFocus()
        mViewBind.etPhone.showKeyboard()

        //监听手机号输入
        mViewBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enabling only checks for exactly 11 characters, so the number's format is
                // checked again by StringUtils.isValidPhone on click.
                if (s.toString().length == 11) {
                    mViewBind.tvGetCode.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mViewBind.tvGetCode.setOnClickAction {
            val phone = mViewBind.etPhone.text.toString()
            if (!StringUtils.isValidPhone(phone)) {
                ToastUtils.show(getString(R.string.error_phone_format))
            }else{
                // The trailing lambda passes the phone and the forget-password type to the verify
                // screen with an empty last argument, then finishes this screen.
                sendCode(phone, "password"){
                    LoginVerifyCodeActivity.start(
                        this,
                        phone,
                        "params_value_login_type_forget_pwd",
                        "")
                    finish()
                }
            }
        }


    }

    companion object
}
