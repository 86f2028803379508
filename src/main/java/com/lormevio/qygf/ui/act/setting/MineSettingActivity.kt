/*
 * Builds the account settings screen, wiring the back button, navigation rows, two confirmation
 * dialogs and two toggles inside onContentInit. The logout flow and the notification toggle both
 * read StringUtils.currentUser, and each first restores it from the "params_user" JSON in
 * SharedPrefs when it is null. Logout posts to login/logout-login under scopeDialog and calls
 * StringUtils.logout with an account id captured beforehand, whether the request succeeds or
 * fails. Logoff refreshes the user data from the server and opens the success or confirm screen
 * depending on its logoff flag.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import common.StringUtils
import app.checklink.ConfigStore
import app.decoder.RecommendSwitchListener
import app.phone2.setOnClickAction
import util.ToastUtils
import app.ui.DialogActionClickListener
import app.ui2.ChannelUtil
import app.ui2.CommonDialogs
import app.ui2.DialogButtonClickListener
import app.ui2.DismissClickListener
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.nortetec.play.PlaySdkEventForwarder
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivityMineSettingBinding
import com.lormevio.qygf.databinding.DialogLogoffConfirmBinding
import com.lormevio.qygf.databinding.DialogLogoutConfirmBinding
import com.lormevio.qygf.ui.act.CertificationActivity
import com.lormevio.qygf.ui.act.SettingDeviceManageActivity

class MineSettingActivity : BasicVBActivity<ActivityMineSettingBinding>() {

    /**
     * All listeners and initial toggle states are set once here, so the toggles show the values
     * read at creation time.
     */
    override fun onContentInit(bundle: Bundle?) {
        statusBarMode(false)
        with(mViewBind) {

            ivBack.setOnClickAction {
                finish()
            }

            //底部账号切换
            tvAccountSwitch.setOnClickAction {
                startActivity(Intent(this@MineSettingActivity, AccountSwitchActivity::class.java))
            }
            //退出登录
            tvLogout.setOnClickAction {
                // The lambda is deferred; it runs only when the dialog's negative button is
                // clicked, not when tvLogout is tapped.
                val logoutAction: () -> Unit = {
                    if (StringUtils.currentUser == null) {
                        val userJson = SharedPrefs.getInstance().preferences.getString("params_user", null)
                        // If no user is cached and nothing is stored, currentUser stays null and
                        // accountId becomes whatever StringUtils.nullToEmpty returns for null.
                        if (userJson != null) {
                            StringUtils.currentUser = GsonUtil.fromJson(userJson, UserInfo::class.java)
                        }
                    }
                    val accountId = StringUtils.nullToEmpty(StringUtils.currentUser?.id)
                    scopeDialog {
                        // The returned list is ignored; awaiting it only makes the local logout
                        // wait for the server's reply.
                        Post<MutableList<EmptyBean>>("login/logout-login").await()
                        StringUtils.logout(accountId)
                    }.catch {
                        // A failed request still runs the same local logout with the same
                        // accountId, and the error message is toasted afterwards.
                        StringUtils.logout(accountId)
                        ToastUtils.showToast(it.message)
                    }
                }
                val binding = DialogLogoutConfirmBinding.inflate(LayoutInflater.from(this@MineSettingActivity))
                val builder = CommonDialogs.DialogBuilder(this@MineSettingActivity)
                builder.binding = binding
                builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                builder.cancelOnTouchOutside = true
                val dialog = builder.create()
                // the negative button confirms the logout
                binding.tvNegative.setOnClickListener(DialogActionClickListener(dialog, logoutAction, 1))
                // The positive button only closes the dialog, so cancelling leaves the session
                // untouched.
                binding.tvPositive.setOnClickListener(DismissClickListener(dialog, 1))
                dialog.show()
            }

            //通知栏开关
            if (StringUtils.currentUser == null) {
                // This repeats the restore done in logoutAction, because the toggle state below
                // needs the user before any click happens.
                val userJson = SharedPrefs.getInstance().preferences.getString("params_user", null)
                if (userJson != null) {
                    StringUtils.currentUser = GsonUtil.fromJson(userJson, UserInfo::class.java)
                }
            }
            // The toggle is on only when notifyStatus is exactly the string "1"; a null user, a
            // null status or any other value leaves it off.
            sbToggle.isChecked = StringUtils.currentUser?.notifyStatus == "1"
            sbToggle.setOnCheckedChangeListener(
                PlaySdkEventForwarder(
                    this@MineSettingActivity
                )
            )

            // This toggle takes its state from a ConfigStore flag rather than from the user
            // object, and its changes go to a shared RecommendSwitchListener instance.
            sbRecommendToggle.isChecked = ConfigStore.isEnabled("params_config_recommend")
            sbRecommendToggle.setOnCheckedChangeListener(RecommendSwitchListener.INSTANCE)

            clCertification.setOnClickAction {
                CertificationActivity.launch(this@MineSettingActivity)
            }

            //关于我们
            clAboutUs.setOnClickAction {
                startActivity(Intent(this@MineSettingActivity, SettingAboutUsActivity::class.java))
            }

            //手机绑定
            clPhoneBind.setOnClickAction {
                startActivity(
                    Intent(
                        this@MineSettingActivity,
                        SettingPhoneBindActivity::class.java
                    )
                )
            }

            //修改密码
            clModifyPwd.setOnClickAction {
                startActivity(
                    Intent(
                        this@MineSettingActivity,
                        SettingModifyPwdVerifyActivity::class.java
                    )
                )
            }
            clDeviceManage.setOnClickAction {
                startActivity(
                    Intent(
                        this@MineSettingActivity,
                        SettingDeviceManageActivity::class.java
                    )
                )
            }

            //注销
            clLogoff.setOnClickAction {
                // Fresh user data is fetched and saved before choosing a screen, so the choice
                // follows the server's logoff state rather than the cached user.
                val logoffAction: () -> Unit = {
                    scopeDialog {
                        val response = Post<UserInfo>("user/get-user-data").await()
                        StringUtils.saveUserInfo(response)
                        // Example: a response with logoff true opens SettingLogoffSuccessActivity,
                        // while false opens SettingLogoffConfirmActivity.
                        if (response.logoff) {
                            startActivity(
                                Intent(
                                    this@MineSettingActivity,
                                    SettingLogoffSuccessActivity::class.java
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@MineSettingActivity,
                                    SettingLogoffConfirmActivity::class.java
                                )
                            )
                        }
                    }
                }
                // The dialog is built the same way as the logout one, but confirmation goes
                // through DialogButtonClickListener with 2 instead of DialogActionClickListener
                // with 1.
                val binding = DialogLogoffConfirmBinding.inflate(LayoutInflater.from(this@MineSettingActivity))
                val builder = CommonDialogs.DialogBuilder(this@MineSettingActivity)
                builder.binding = binding
                builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                builder.cancelOnTouchOutside = true
                val dialog = builder.create()
                // the negative button confirms the logoff
                binding.tvNegative.setOnClickListener(DialogButtonClickListener(dialog, logoffAction, 2))
                binding.tvPositive.setOnClickListener(DismissClickListener(dialog, 2))
                dialog.show()
            }

            // For every channel where isOthers() returns false, both the push row and the
            // recommend row are hidden, though their toggles were still initialised above.
            if (!ChannelUtil.isOthers()) {
                clMshPush.visibility = View.GONE
                clRecommend.visibility = View.GONE
            }
        }
    }

    /**
     * Nothing is refreshed on resume, so changes made on other screens are not reflected in the
     * toggles until the activity is recreated.
     */
    override fun onResume() {
        super.onResume()
    }

    companion object
}
