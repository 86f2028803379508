/*
 * Builds the phone settings screen. onContentInit presets each switch from stored config and saves
 * its new state, either inline to SharedPrefs or through a listener object. Two rows open
 * PhoneConfigActivity with a config key. onResume runs after setup and on every return to the
 * screen, so the net-tip and screenshot-level summaries always reflect current storage.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Intent
import android.os.Bundle

import app.decoder.PhoneSwitchTipListener
import app.decoder.PhoneVoiceSwitchListener
import app.checklink.ConfigStore
import app.phone2.setOnClickAction

import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityPhoneSettingBinding

import protocol.SwitchConnectModelListener
import app.settings.mask.PhoneGravityListener

import app.ui2.SharedPrefs

class PhoneSettingActivity : BasicVBActivity<ActivityPhoneSettingBinding>() {

    companion object {
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        mViewBind.ivBack.setOnClickAction {
            finish()
        }
        mViewBind.tvPhonePermission.setOnClickAction {
            startActivity(Intent(this, PhonePermissionActivity::class.java))
        }

        mViewBind.clPhoneScreen.setOnClickAction {
            PhoneConfigActivity.start(this, "params_phone_config_screen_shot")
        }
        mViewBind.clPhoneNetTipConfig.setOnClickAction {
            PhoneConfigActivity.start(this, "params_phone_config_net")
        }

        // The state is read through ConfigStore.isEnabled but saved as the string "1" or "0", so
        // both sides must keep that form; the full-screen key below follows the same pairing.
        mViewBind.sbScreenShotStatus.setChecked(ConfigStore.isEnabled("params_phone_config_mobile_show_screen"))
        mViewBind.sbScreenShotStatus.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.getInstance().putString("params_phone_config_mobile_show_screen", if (isChecked) "1" else "0")
        }


        // Boolean keys like this one are read and saved as booleans and show unchecked when
        // nothing is stored.
        mViewBind.sbNorriNiaConfirm.setChecked(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_play_confirm", false))
        mViewBind.sbNorriNiaConfirm.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.getInstance().putBoolean("params_phone_config_play_confirm", isChecked)
        }


        mViewBind.sbPhoneVoiceStatus.setChecked(ConfigStore.isEnabled("params_phone_config_voice"))
        // A shared listener instance handles changes here instead of an inline lambda, so any
        // saving for this key happens there.
        mViewBind.sbPhoneVoiceStatus.setOnCheckedChangeListener(PhoneVoiceSwitchListener.INSTANCE)

        //左右浮窗
        mViewBind.sbFloatGravityLeft.setChecked(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_float_gravity_left", false))
        mViewBind.sbFloatGravityLeft.setOnCheckedChangeListener(PhoneGravityListener.INSTANCE)

        //全面屏
        mViewBind.sbFullScreen.setChecked(ConfigStore.isEnabled("params_phone_config_full_screen"))
        mViewBind.sbFullScreen.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.getInstance().putString("params_phone_config_full_screen", if (isChecked) "1" else "0")
        }

        mViewBind.sbPhoneSwitchTip.setChecked(ConfigStore.isEnabled("params_phone_config_switch_tip"))
        mViewBind.sbPhoneSwitchTip.setOnCheckedChangeListener(PhoneSwitchTipListener.INSTANCE)

        //文字输入
        mViewBind.sbInputType.setChecked(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_input_type", false))
        mViewBind.sbInputType.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.getInstance().putBoolean("params_phone_config_input_type", isChecked)
        }

        //切换协议
        mViewBind.sbSwitchConnectModel.setChecked(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_switch_protocol_model", false))
        // This listener is built per screen with the activity passed in, unlike the singleton
        // listeners.
        mViewBind.sbSwitchConnectModel.setOnCheckedChangeListener(SwitchConnectModelListener(this))

        mViewBind.sbSwitchFullScreen.setChecked(SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_is_full_screen", false))
        mViewBind.sbSwitchFullScreen.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.getInstance().putBoolean("params_phone_config_is_full_screen", isChecked)
        }

    }

    override fun onResume() {
        super.onResume()
        // An empty value or "yes" shows the tip and "no" hides it forever. A value starting with
        // "3@" or "7@" picks the 3- or 7-day label, so "7@x" becomes "7天内不显示". Any other value
        // leaves the label blank.
        val netConfig = SharedPrefs.getInstance().getString("params_phone_config_net")
        var netStatus = when (netConfig) {
            "", "yes" -> "显示"
            "no" -> "永久不显示"
            else -> {
                if (netConfig.startsWith("3@")) {
                    "3天内不显示"
                } else if (netConfig.startsWith("7@")) {
                    "7天内不显示"
                } else {
                    ""
                }
            }
        }
        mViewBind.tvPhoneNetStatus.text = netStatus

        // Only "1" and "3" get their own labels; "2" and any other value fall back to "默认".
        var levelStatus = when (ConfigStore.getScreenShotLevel()) {
            "1" -> "高清"
            "2" -> "默认"
            "3" -> "普通"
            else -> "默认"
        }
        mViewBind.tvPhoneScreenShotStatus.text = levelStatus
    }
}
