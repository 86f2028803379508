/*
 * Shows the logoff agreement and requires the user to accept it before a logoff code is requested.
 * The agreement text gets a clickable span that opens a bundled HTML page in BasicWebActivity. The
 * check image's clicks are handled by ButtonClickListener, and tvNext reads its selected state.
 * After that check, the phone comes from the in-memory or cached user. sendCode is called with the
 * "logoff" type, and its block opens SettingLogoffCodeVerifyActivity and finishes this screen.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import common.StringUtils
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivitySettingLogoffConfirmBinding
import com.sjyaz.qygf.R
import app.phone2.appendClickableSpan
import app.phone2.sendCode
import app.phone2.setOnClickAction
import app.phone.ButtonClickListener
import util.ToastUtils
import app.ui2.GsonUtil
import app.ui2.SharedPrefs

class SettingLogoffConfirmActivity : BasicSettingVBActivity<ActivitySettingLogoffConfirmBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("申请注销")
        mViewBind.tvLogoffAgreement.appendClickableSpan(
            getString(R.string.agreement_logoff),
            R.color.theme_link_high_light_txt_color
        ) {
            BasicWebActivity.launch(
                this,
                "申请注销",
                "file:///android_asset/logoff_agreement.html"
            )
        }
        // ButtonClickListener gets the whole binding and 2; afterwards tvNext relies only on
        // ivLogoffAgreement.isSelected.
        mViewBind.ivLogoffAgreement.setOnClickListener(ButtonClickListener(mViewBind, 2))

        mViewBind.tvNext.setOnClickAction {
            if (!mViewBind.ivLogoffAgreement.isSelected) {
                ToastUtils.toast("请先勾选同意后再操作")
                return@setOnClickAction
            }
            // Restore the cached user from preferences when it is not in memory yet
            if (StringUtils.userInfo == null) {
                val string = SharedPrefs.getInstance().preferences.getString("params_user", null)
                if (string != null) {
                    StringUtils.userInfo = GsonUtil.fromJson(string, UserInfo::class.java)
                }
            }
            val userInfo = StringUtils.userInfo
            val phone = userInfo?.phone
            // With no stored phone the tap returns without any message.
            if (phone.isNullOrEmpty()) return@setOnClickAction
            sendCode(phone, "logoff") {

                startActivity(
                    Intent(
                        this@SettingLogoffConfirmActivity,
                        SettingLogoffCodeVerifyActivity::class.java
                    )
                )
                // Finishing here means back from the code screen skips the agreement screen.
                finish()
            }
        }

    }


    companion object {
        @JvmStatic
        fun launcher(context: Context) =
            context.startActivity(
                Intent(
                    context,
                    SettingLogoffConfirmActivity::class.java
                )
            )
    }
}
