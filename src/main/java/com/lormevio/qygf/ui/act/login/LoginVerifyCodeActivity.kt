/*
 * Collects an SMS verification code for a phone number and acts on it in one of three flows,
 * chosen by the login-type extra: phone-code login, WeChat binding by phone, or the password-reset
 * code check. The start function puts the phone, type and open id into the intent, and
 * onContentInit reads them back. It then shows the send tip, runs a 59 countdown, wires up
 * resending, and posts the entered code inside a dialog coroutine scope. Login and bind results
 * activate the session and route to password setup or home. Reset routes to the reset screen and
 * finishes. Failures end up as a toast or in catchResError.
 */
package com.lormevio.qygf.ui.act.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.helper.AccountSessionHelper
import app.login.CodeCountDownListener
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import app.widget.listener.StringCallback
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivityLoginVerifyCodeBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.HomeActivity
import com.sjyaz.qygf.R
import common.StringUtils
import util.ToastUtils

class LoginVerifyCodeActivity : BasicVBActivity<ActivityLoginVerifyCodeBinding>() {
    companion object Launcher {
        /**
         * Returns the companion itself, so Launcher.launcher.start and Launcher.start are the same
         * call.
         */
        val launcher: Launcher get() = this

        /**
         * The extra keys must match the ones read in onContentInit; openId is read only in the
         * WeChat-bind branch.
         */
        fun start(context: Context, phone: String, type: String, openId: String) {
            val intent = Intent(context, LoginVerifyCodeActivity::class.java)
            intent.putExtra("params_key_phone", phone)
            intent.putExtra("params_key_login_type", type)
            intent.putExtra("params_key_ex_open_id", openId)
            context.startActivity(intent)
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(true)
        val phone = StringUtils.nullToEmpty(intent.getStringExtra("params_key_phone"))
        // Any value other than the two login-type strings, including a missing extra, selects the
        // password-reset flow below.
        val loginType = StringUtils.nullToEmpty(intent.getStringExtra("params_key_login_type"))
        mViewBind.apply {
            ivBack.setOnClickAction {
                finish()
            }
            val text = getString(R.string.tip_msg_send_phone, StringUtils.formatPhone(phone))
            tvSendTip.text = text
            // The countdown starts as soon as the screen opens, with no send call here, so callers
            // open this screen after a code has already been sent.
            ToastUtils.startCountDown(this@LoginVerifyCodeActivity, 59, CodeCountDownListener(mViewBind, this@LoginVerifyCodeActivity))
            tvCodeStatue.setOnClickAction {
                // The resent code is for the same use as the first: login, WeChat bind or reset.
                sendCode(phone, when (loginType) {
                    "params_value_login_type_login" -> "login"
                    "params_value_login_type_wx" -> "wx_bind"
                    else -> "password"
                }) {
                    // The countdown restarts only inside sendCode's callback, after the resend
                    // call completes.
                    ToastUtils.startCountDown(this@LoginVerifyCodeActivity, 59, CodeCountDownListener(mViewBind, this@LoginVerifyCodeActivity))
                }
            }

            verifyCode.apply {
                requestFocus()
                setOnInputListener(object : StringCallback() {
                    override fun onResult(str: String) {
                        // The awaits suspend inside this scope, and any exception thrown by them
                        // or by later steps goes to the catch block below.
                        scopeDialog {
                            // Both the login and bind branches return a LoginInfo and share the
                            // same session and routing steps after the request.
                            if (loginType == "params_value_login_type_login" || loginType == "params_value_login_type_wx") {
                                val loginInfo = if (loginType == "params_value_login_type_login") {
                                    Post<LoginInfo>("login/phone-code-login") {
                                        addQuery("phone", phone)
                                        addQuery("code", str)
                                    }.await()
                                } else {
                                    Post<LoginInfo>("wxapi/wx-bind-phone") {
                                        // The open id is read from the intent at submit time
                                        // rather than in onContentInit.
                                        addQuery("wx_openid", StringUtils.nullToEmpty(intent.getStringExtra("params_key_ex_open_id")))
                                        addQuery("phone", phone)
                                        addQuery("code", str)
                                    }.await()
                                }

                                // Restore the cached user from preferences when it is not loaded yet
                                if (StringUtils.userInfo == null) {
                                    // The user is read from the "params_user" preference as JSON
                                    // and parsed with Gson into UserInfo.
                                    val userStr = SharedPrefs.getInstance().preferences.getString("params_user", null)
                                    if (userStr != null) {
                                        StringUtils.userInfo = (
                                            GsonUtil.fromJson(
                                                userStr,
                                                UserInfo::class.java
                                            )
                                        )
                                    }
                                }
                                val userInfo = StringUtils.userInfo
                                // The third argument tells activateLogin whether a user object is
                                // present after the restore attempt.
                                AccountSessionHelper.activateLogin(this, loginInfo, userInfo != null)
                                // Neither route in this branch calls finish, unlike the reset
                                // branch, so this screen stays on the back stack.
                                if (StringUtils.getPasswordConfig().needsPasswordSetup()) {
                                    LoginSetPasswordActivity.starter.start(
                                        this@LoginVerifyCodeActivity,
                                        phone
                                    )
                                } else {
                                    HomeActivity.start(this@LoginVerifyCodeActivity)
                                }
                            } else {
                                // The response body is only awaited so that a failure throws; its
                                // contents are unused.
                                Post<MutableList<EmptyBean>>("login/password-code") {
                                    addQuery("phone", phone)
                                    addQuery("code", str)
                                }.await()
                                LoginResetPwdActivity.start(
                                    this@LoginVerifyCodeActivity,
                                    phone
                                )
                                // Finishes after opening the reset screen, so going back from it
                                // does not return to code entry.
                                finish()
                            }
                        }.catch {
                            // Restore the cached user from preferences when it is not loaded yet
                            if (StringUtils.userInfo == null) {
                                // Repeats the cache restore so the skipAlert check below sees a
                                // stored user even if the request failed before activateLogin ran.
                                val userStr = SharedPrefs.getInstance().preferences.getString("params_user", null)
                                if (userStr != null) {
                                    StringUtils.userInfo = (
                                        GsonUtil.fromJson(
                                            userStr,
                                            UserInfo::class.java
                                        )
                                    )
                                }
                            }
                            // For example, a login-type failure with a cached user shows only a
                            // toast of the exception message. A reset-type failure, or a login
                            // failure with no stored user, goes to catchResError.
                            val skipAlert = StringUtils.userInfo != null && (loginType == "params_value_login_type_login" || loginType == "params_value_login_type_wx")
                            if (skipAlert) ToastUtils.showToast(it.message)
                            else catchResError(it)
                        }
                    }

                })
            }
        }
    }
}
