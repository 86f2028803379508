/*
 * Lets a user set a login password. On entry it records that the password guide is done for the
 * current uid, then checks two password fields and posts them to user/setting-pass. Both watchers
 * clear their own field's tip and recompute the confirm button through the top-level
 * updateConfirmState. Back, close, skip and a successful save all start HomeActivity rather than
 * returning to an earlier screen.
 */
package com.lormevio.qygf.ui.act.login

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.OnBackPressedCallback
import app.decoder.AppUtils
import common.StringUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.ActivityLoginSetPasswordBinding
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.utils.helper.PasswordLoginHistory
import com.sjyaz.qygf.R
import util.ToastUtils
import app.ui2.SharedPrefs
import app.phone2.setOnClickAction

class LoginSetPasswordActivity : BasicVBActivity<ActivityLoginSetPasswordBinding>() {
    companion object {
        @JvmField
        val starter = Starter()
    }
    /**
     * Clears the first field's error tip on every edit, so a stale message disappears as soon as
     * the user types again.
     */
    class PwdWatcher(private val binding: ActivityLoginSetPasswordBinding) : TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            binding.tvPwdTip.text = ""
            updateConfirmState(binding)
        }
    }

    /**
     * Does the same as PwdWatcher for the confirmation field and its own tip.
     */
    class ConfirmWatcher(private val binding: ActivityLoginSetPasswordBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            binding.tvPwdTip2.text = ""
            updateConfirmState(binding)
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        // 进入这里说明密码引导已完成，标记用户
        StringUtils.apply {
            val uid = this.uid()
            // The flag key embeds the uid, so an empty uid leaves the flag unset.
            if (uid.isNotEmpty()) {
                SharedPrefs.getInstance().putBoolean("password_guide_done_$uid", true)
            }
        }
        // Uses the phone from the launch intent, falling back to the stored user info; the result
        // can still be empty.
        val phone = intent.getStringExtra("phone").orEmpty().ifEmpty {
            StringUtils.userInfo?.phone.orEmpty()
        }

        // This callback is always enabled, so a back press never pops to an earlier screen; it
        // starts HomeActivity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                HomeActivity.launcher.start(this@LoginSetPasswordActivity)
            }
        })

        mViewBind.apply {
            // Routing the close and back icons through the dispatcher makes them share the
            // callback above.
            ivClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            tvPhoneTip.text = getString(R.string.tip_reset_pwd_phone, StringUtils.maskPhone(phone))
            tvSkip.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickAction { HomeActivity.launcher.start(this@LoginSetPasswordActivity) }
            }

            // Both fields start masked, and the eye toggles compare against this shared instance,
            // so the first tap reveals the text.
            etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            etPwd2.transformationMethod = PasswordTransformationMethod.getInstance()

            // Runs once before the watchers are attached, so the button starts disabled while both
            // fields are empty.
            updateConfirmState(this)

            etPwd.addTextChangedListener(PwdWatcher(this))
            etPwd2.addTextChangedListener(ConfirmWatcher(this))

            ivPwdStatus.setOnClickListener {
                etPwd.apply {
                    // Any transformation other than the password one counts as visible, so a tap
                    // then masks the field.
                    val isHidden = transformationMethod == PasswordTransformationMethod.getInstance()
                    transformationMethod =
                        if (isHidden) {
                            ivPwdStatus.setImageResource(R.mipmap.pic_eyes_open)
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            ivPwdStatus.setImageResource(R.mipmap.pic_eyes_close)
                            PasswordTransformationMethod.getInstance()
                        }
                    // Puts the cursor back at the end of the text after the display mode switches.
                    text?.length?.let { setSelection(it) }
                }
            }

            ivPwdStatus2.setOnClickListener {
                etPwd2.apply {
                    val isHidden = transformationMethod == PasswordTransformationMethod.getInstance()
                    this.transformationMethod =
                        if (isHidden) {
                            ivPwdStatus2.setImageResource(R.mipmap.pic_eyes_open)
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            ivPwdStatus2.setImageResource(R.mipmap.pic_eyes_close)
                            PasswordTransformationMethod.getInstance()
                        }
                    text?.length?.let { setSelection(it) }
                }
            }

            tvConfirm.setOnClickAction {
                val pwd = etPwd.text.toString()
                val pwd2 = etPwd2.text.toString()
                tvPwdTip.text = ""
                tvPwdTip2.text = ""
                // Length is checked first so it gets its own message. For example, "abc1234" (7
                // chars) stops here.
                if (pwd.length !in 8..15) {
                    tvPwdTip.setText(R.string.error_pwd_length_format)
                    return@setOnClickAction
                }
                // Requires at least one ASCII letter and one digit, and allows nothing else.
                // "abcdefgh" passes the length check but fails here, as does "abc1234!".
                if (!pwd.matches(Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,15}$"))) {
                    tvPwdTip.text = "请输入8-15位字母和数字组合的密码"
                    return@setOnClickAction
                }
                if (pwd != pwd2) {
                    tvPwdTip2.setText(R.string.error_pwd_not_same)
                    return@setOnClickAction
                }

                // scopeDialog shows a loading dialog while the request runs. Any failure goes to
                // catch and is handed to AppUtils.catchNetError.
                scopeDialog {
                    Post<MutableList<EmptyBean>>("user/setting-pass") {
                        addQuery("phone", phone)
                        // At this point the two values are equal because of the mismatch check
                        // above.
                        param("password", pwd)
                        param("new_password", pwd2)
                    }.await()
                    // Runs only after the request succeeds, before moving to the home screen.
                    PasswordLoginHistory.clearPasswordFor(phone)
                    ToastUtils.toast("密码设置成功")
                    HomeActivity.launcher.start(this@LoginSetPasswordActivity)
                }.catch {
                    AppUtils.catchNetError(this, it)
                }
            }
        }
    }

    /**
     * The CLEAR_TASK flag makes this screen the only one in its task. The phone extra is read back
     * in onContentInit.
     */
    class Starter {
        fun start(context: Context, phone: String) {
            context.startActivity(
                Intent(context, LoginSetPasswordActivity::class.java)
                    .putExtra("phone", phone)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}

/**
 * Only checks that both fields are non-empty. For example, "a" and "b" enable the button, but the
 * tap handler still rejects them. Being top-level lets both nested watchers call it.
 */
private fun updateConfirmState(binding: ActivityLoginSetPasswordBinding) {
    binding.tvConfirm.isEnabled =
        binding.etPwd.text.isNotEmpty() && binding.etPwd2.text.isNotEmpty()
}
