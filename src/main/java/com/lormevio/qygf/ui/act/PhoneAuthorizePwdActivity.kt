/*
 * Screen for setting a six-character authorization password, confirmed by an SMS code sent to the
 * signed-in user's phone. onContentInit first makes sure the user info is loaded, derives the
 * phone value from it, and then wires every view: the collapsible section, the code button with
 * its resend countdown, the length counters, the show/hide toggles and the confirm button. Confirm
 * checks the two entries locally, then posts phone, code and password in a scoped dialog. The
 * screen closes only when that request succeeds.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivityPhoneAuthorizePwdBinding
import com.sjyaz.qygf.R
import common.StringUtils
import app.phone2.appendClickableSpan
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.lormevio.qygf.net.error.catchResError
import util.ToastUtils
import app.ui2.GsonUtil
import app.ui2.SharedPrefs

class PhoneAuthorizePwdActivity : BasicTitleVBActivity<ActivityPhoneAuthorizePwdBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneAuthorizePwdActivity::class.java))
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        setTitleBg(R.drawable.ic_authorize_pwd_top_bg)
        title("安全密码")

        // Restores the user from the JSON stored under "params_user" when the in-memory copy is
        // empty. This must run before the phone is derived below; if nothing is stored, userInfo
        // stays null and the phone is derived from null.
        if (StringUtils.userInfo == null) {
            val string =
                SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (string != null) {
                StringUtils.userInfo = GsonUtil.fromJson<UserInfo>(string, UserInfo::class.java)
            }
        }

        // This one value is passed to sendCode, sent as the "phone" query parameter and formatted
        // for the tip text.
        val phone = StringUtils.maskPhone(StringUtils.userInfo?.phone)
        val displayPhone = StringUtils.formatPhone(phone)

        mViewBind.apply {
            clTitle.setOnClickAction {
                // The arrow rotates relative to its current angle. Opening the section turns it
                // +90 and closing it turns it -90, so the two stay in step.
                val visible = flContent.isVisible
                flContent.setVisible(!visible)
                ivArrow.animate().rotationBy(if (visible) -90f else 90f).setDuration(200).start()
            }

            tvGetCode.setOnClickAction {
                sendCode(phone = phone, action = "authorize_password") {
                    // Resend countdown, the button is re-enabled when it reaches zero
                    ToastUtils.countdown(this@PhoneAuthorizePwdActivity, 59) {
                        if (it == 0L) {
                            tvGetCode.isEnabled = true
                            tvGetCode.text = "获取验证码"
                        } else {
                            tvGetCode.isEnabled = false
                            val stringFormat = String.format("%ss", it)
                            tvGetCode.text = stringFormat
                        }
                    }
                }
            }

            etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // The string template builds the counter before format runs, so typing four
                    // characters shows "4/6".
                    tvTip1.text = String.format("${text.length}/6", text)
                }
            })

            etPwd2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    tvTip2.text = String.format("${text.length}/6", text)
                }
            })

            tvSendTip.text = "获取验证码，发送短信至您的手机 ${displayPhone}"
            tvSendTip.appendClickableSpan(displayPhone, R.color.theme_txt_color_main)

            // Both fields start masked. togglePassword depends on this, because it reads the
            // current transformation to decide what to switch to.
            etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            etPwd2.transformationMethod = PasswordTransformationMethod.getInstance()

            ivPwdStatus.setOnClickListener { togglePassword(etPwd, ivPwdStatus) }
            ivPwdStatus2.setOnClickListener { togglePassword(etPwd2, ivPwdStatus2) }

            tvConfirm.setOnClickAction {
                val code = etCode.text.toString()
                val pwd = etPwd.text.toString()
                val pwd2 = etPwd2.text.toString()
                // Length is checked before the match check. A five-character entry is stopped here
                // even if the second field differs.
                if (pwd.length != 6) {
                    ToastUtils.show("请输入6位数字或字母")
                    return@setOnClickAction
                }

                if (pwd != pwd2) {
                    ToastUtils.show(getString(R.string.error_pwd_not_same))
                    return@setOnClickAction
                }

                scopeDialog {
                    // The code field is not checked locally, so an empty code is still sent to the
                    // server.
                    Post<List<String>>("authorizeapi/set-authorize-password") {
                        addQuery("phone", phone)
                        addQuery("code", code)
                        param("password", pwd)
                        // Both password fields carry pwd; at this point it is already known to
                        // equal pwd2.
                        param("new_password", pwd)
                    }.await()
                    ToastUtils.show("设置成功")
                    // Reached only after await returns. A failed request goes to catchResError
                    // instead, and the screen stays open.
                    finish()
                }.catch {
                    catchResError(it)
                }
            }
        }
    }

    /** Shows or masks the password; the icon shows what a tap does next. */
    private fun togglePassword(editText: EditText, icon: ImageView) {
        // When the field is masked, clearing the transformation shows the text and the icon
        // changes to the "show" image. Otherwise the mask is put back.
        val masked = editText.transformationMethod is PasswordTransformationMethod
        editText.transformationMethod = if (masked) null else PasswordTransformationMethod.getInstance()
        // Moves the cursor to the end of the text after the transformation is swapped.
        editText.setSelection(editText.text.length)
        icon.setImageResource(if (masked) R.drawable.ic_pwd_show_gray else R.drawable.ic_pwd_hide_gray)
    }
}
