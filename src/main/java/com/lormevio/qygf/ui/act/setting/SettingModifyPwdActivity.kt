/*
 * Screen for changing the account password, with the phone number fixed and the new password typed
 * twice. Setup restores the current user from preferences if needed, shows the masked phone, and
 * enables the confirm button only while both fields hold text. On confirm, the checks run in
 * order: length, then pattern, then match. Only when all pass is the request posted inside a
 * dialog scope. Success prunes saved login history for the phone, shows a toast and closes the
 * screen.
 */
package com.lormevio.qygf.ui.act.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivitySettingModifyPwdBinding
import com.lormevio.qygf.utils.helper.PasswordLoginHistory
import com.sjyaz.qygf.R
import common.currentUser
import common.formatPhoneDisplay
import common.hasRepeatedChars
import common.hasWeakPattern
import common.maskPhone
import app.decoder.AppUtils
import app.login.PasswordHistoryClickListener
import app.login.SetPasswordVisibilityListener
import util.ToastUtils
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import app.phone2.setOnClickAction

/** 修改密码（个人中心内），手机号固定，输入新密码并再次确认。 */
class SettingModifyPwdActivity : BasicSettingVBActivity<ActivitySettingModifyPwdBinding>() {

    companion object {}

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("修改密码")
        // With no in-memory user, it is rebuilt from the JSON stored under "params_user". If that
        // key is also missing, currentUser stays null and maskPhone receives null.
        if (currentUser == null) {
            val user = SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (user != null) {
                currentUser = GsonUtil.fromJson(user, UserInfo::class.java)
            }
        }
        // The masked result is kept in phone and reused later as the request's phone query and as
        // the key for pruning login history.
        val phone = maskPhone(currentUser?.phone)
        mViewBind.tvPhoneTip.text = getString(R.string.tip_reset_pwd_phone, phone.formatPhoneDisplay())
        mViewBind.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        mViewBind.etPwd2.transformationMethod = PasswordTransformationMethod.getInstance()

        mViewBind.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val pwd = s.toString()
                val pwd2 = mViewBind.etPwd2.text.toString()
                // Each watcher reads the other field, so editing either one re-evaluates the
                // button. For example, clearing etPwd2 disables confirm even while etPwd is
                // filled.
                mViewBind.tvConfirm.isEnabled = pwd.isNotEmpty() && pwd2.isNotEmpty()
            }
        })
        mViewBind.etPwd2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val pwd = mViewBind.etPwd.text.toString()
                val pwd2 = s.toString()
                mViewBind.tvConfirm.isEnabled = pwd.isNotEmpty() && pwd2.isNotEmpty()
            }
        })
        mViewBind.ivPwdStatus.setOnClickListener(PasswordHistoryClickListener(mViewBind, 1))
        mViewBind.ivPwdStatus2.setOnClickListener(SetPasswordVisibilityListener(mViewBind, 1))

        mViewBind.tvConfirm.setOnClickAction {
            val pwd = mViewBind.etPwd.text.toString()
            val pwdCheck = mViewBind.etPwd2.text.toString()
            // Only the minimum is checked here. A 7-character entry stops with the length tip and
            // leaves tvPwdTip2 unchanged.
            if (pwd.length < 8) {
                mViewBind.tvPwdTip.text = "密码长度需在8~15位之间"
                return@setOnClickAction
            }
            if (pwd.hasWeakPattern() || pwd.hasRepeatedChars()) {
                mViewBind.tvPwdTip.text = getString(R.string.error_pwd_txt_format)
                return@setOnClickAction
            } else {
                // The first tip is cleared only once format passes, which replaces any earlier
                // length or format message.
                mViewBind.tvPwdTip.text = ""
            }
            // The match check runs last, so the mismatch tip appears only after the first password
            // passes both earlier checks.
            if (pwd != pwdCheck) {
                mViewBind.tvPwdTip2.text = getString(R.string.error_pwd_not_same)
                return@setOnClickAction
            } else {
                mViewBind.tvPwdTip2.text = ""
            }
            // A thrown error from await skips the history, toast and finish steps and goes to
            // AppUtils.catchNetError.
            scopeDialog {
                Post<MutableList<EmptyBean>>("user/setting-pass") {
                    addQuery("phone", phone)
                    param("password", pwd)
                    param("new_password", pwd)
                }.await()
                // Entries whose phone equals the phone value are dropped, and the rest are saved
                // back.
                PasswordLoginHistory.save(PasswordLoginHistory.loadHistory().filterNot { it.phone == phone })
                ToastUtils.show("修改成功")
                finish()
            }.catch { AppUtils.catchNetError(this, it) }
        }
    }
}
