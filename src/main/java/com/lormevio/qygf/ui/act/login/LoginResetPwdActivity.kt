/*
 * Lets the user set a new password for the phone number passed to start, then sends it to the
 * server. Two text watchers keep the Confirm button enabled only while both password fields are
 * non-empty. Tapping Confirm checks length, then character mix, then that both entries match, and
 * writes any error to the tip views under the fields. Once all checks pass it posts the request
 * inside a dialog scope. On success it clears saved password-login history for that phone, shows a
 * toast and schedules a delayed UI task; failures go to AppUtils.catchNetError.
 */
package com.lormevio.qygf.ui.act.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import app.decoder.AppUtils
import app.listeners.UiActionTask
import app.login.MultiActionClickListener
import app.login.PasswordToggleOrDismissListener
import app.login.ResetPasswordClickListener
import app.phone2.setOnClickAction
import common.StringUtils
import util.ToastUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.ActivityLoginResetPwdBinding
import com.lormevio.qygf.utils.helper.PasswordLoginHistory
import com.sjyaz.qygf.R

class LoginResetPwdActivity : BasicVBActivity<ActivityLoginResetPwdBinding>() {

    companion object {
        fun start(context: Context, phone: String) {
            // The extra key must stay identical to the one read back in onContentInit, or the
            // screen receives no phone.
            context.startActivity(Intent(context, LoginResetPwdActivity::class.java).putExtra("params_key_phone", phone))
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(true)
        val phone = StringUtils.nullToEmpty(intent.getStringExtra("params_key_phone"))
        mViewBind.apply {
            ivBack.setOnClickListener(MultiActionClickListener(this@LoginResetPwdActivity, 0))
            tvPhoneTip.text = getString(R.string.tip_reset_pwd_phone, StringUtils.maskPhone(phone))
            etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            etPwd2.transformationMethod = PasswordTransformationMethod.getInstance()
            // Both watchers compute the same condition, each reading the other field, so the field
            // edited last decides the button state. For example, "abc" in the first field and an
            // empty second field leaves Confirm disabled.
            etPwd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val pwd1 = s.toString()
                    val pwd2 = mViewBind.etPwd2.text.toString()
                    tvConfirm.isEnabled = pwd1.isNotEmpty() && pwd2.isNotEmpty()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etPwd2.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val pwd1 = mViewBind.etPwd.text.toString()
                    val pwd2 = s.toString()
                    tvConfirm.isEnabled = pwd1.isNotEmpty() && pwd2.isNotEmpty()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            ivPwdStatus.setOnClickListener(PasswordToggleOrDismissListener(this, 0))
            ivPwdStatus2.setOnClickListener(ResetPasswordClickListener(this, 0))
            tvConfirm.setOnClickAction {
                val pwd = etPwd.text.toString()
                val pwd2 = etPwd2.text.toString()
                // For example, "abc12345" has length 8 and passes, while "abc1234" has length 7
                // and stops here without touching tvPwdTip2.
                if (pwd.length < 8) {
                    tvPwdTip.text = getString(R.string.error_pwd_length_format)
                    return@setOnClickAction
                }
                // Passwords made only of digits or only of letters are rejected
                if (StringUtils.isNumeric(pwd) || StringUtils.isLetters(pwd)) {
                    mViewBind.tvPwdTip.text = getString(R.string.error_pwd_txt_format)
                    return@setOnClickAction
                }
                // The first tip is cleared only after both format checks pass, so a format error
                // stays visible until the password is acceptable.
                tvPwdTip.text = ""
                // Mismatch is tested last, so tvPwdTip2 only reports it for a password that
                // already meets the format rules.
                if (pwd != pwd2) {
                    tvPwdTip2.text = getString(R.string.error_pwd_not_same)
                    return@setOnClickAction
                }
                tvPwdTip2.text = ""
                scopeDialog {
                    // The phone goes in the query string, and the same new password is sent under
                    // both body parameters.
                    Post<MutableList<EmptyBean>>("user/setting-pass") {
                        addQuery("phone", phone)
                        param("password", pwd)
                        param("new_password", pwd)
                    }.await()
                    // This runs only after await returns without throwing, so a failed request
                    // leaves the saved history untouched.
                    PasswordLoginHistory.clearPasswordFor(phone)
                    ToastUtils.toast("重置密码成功")
                    // The task runs about 2000 ms later, after the success toast has been shown.
                    root.postDelayed(UiActionTask(this@LoginResetPwdActivity, 7),
                        2000
                    )
                }.catch { throwable ->
                    AppUtils.catchNetError(this, throwable)
                }
            }
        }
    }
}
