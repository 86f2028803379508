/*
 * Shows the bound phone number, masked and prefixed with +86, and hides the WeChat binding row.
 * Tapping the phone row opens SettingPhoneInputActivity. The number is set in onResume, after
 * userInfo is restored from preferences, so it shows whatever StringUtils.userInfo holds each time
 * the screen returns to the foreground.
 */
package com.lormevio.qygf.ui.act.setting

import android.os.Bundle
import android.view.View
import app.phone2.setOnClickAction
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import common.StringUtils
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivitySettingPhoneBindBinding

class SettingPhoneBindActivity : BasicSettingVBActivity<ActivitySettingPhoneBindBinding>() {

    companion object {}

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("手机绑定")
        val binding = mViewBind
        binding.clPhoneBind.setOnClickAction {
            SettingPhoneInputActivity.start(this, "", false)
        }

        binding.llWxBind.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (StringUtils.userInfo == null) {
            SharedPrefs.getInstance().preferences.getString("params_user", null)?.let {
                StringUtils.userInfo = GsonUtil.fromJson(it, UserInfo::class.java)
            }
        }

        val userInfo = StringUtils.userInfo
        // If userInfo or its phone is null, the text is just "+86 ".
        mViewBind.tvPhone.text = "+86 " + (userInfo?.phone?.let { StringUtils.maskPhone(it) } ?: "")
    }
}
