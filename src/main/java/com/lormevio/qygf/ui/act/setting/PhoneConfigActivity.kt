/*
 * Shows a single-choice list for one phone setting, picked by the key passed in the intent. The
 * key selects a title and options from `configs` and reads the stored value to pre-check one
 * option. A tap unchecks all options, checks the tapped one and saves it. The screenshot level
 * goes through ConfigStore, while the network-prompt choice goes to SharedPrefs, with an expiry
 * time added for the timed options. An unknown or missing key gives no title and no rows.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.bean.PhoneConfigInfo
import com.lormevio.qygf.databinding.ActivityPhoneConfigBinding
import com.lormevio.qygf.databinding.ItemPhoneConfigBinding
import app.checklink.ConfigStore
import common.StringUtils
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.SharedPrefs

class PhoneConfigActivity : BasicVBActivity<ActivityPhoneConfigBinding>() {

    /**
     * The map keys are both the values of the intent extra and the preference keys written on
     * selection.
     */
    private val configs = mapOf(
        "params_phone_config_net" to PhoneConfigInfo(
            title = "非WIFI网络提示弹框",
            content = listOf(
                MenuTxtCheckBean("显示", "yes"),
                MenuTxtCheckBean("3天内不显示", "3"),
                MenuTxtCheckBean("7天内不显示", "7"),
                MenuTxtCheckBean("永久不显示", "no")
            )
        ),
        "params_phone_config_screen_shot" to PhoneConfigInfo(
            title = "云手机预览截图清晰度",
            content = listOf(
                MenuTxtCheckBean("默认", "2"),
                MenuTxtCheckBean("普通", "3"),
                MenuTxtCheckBean("高清", "1")
            )
        )
    )

    /**
     * The values are 3 × 24 × 60 × 60 × 1000 and 7 × 24 × 60 × 60 × 1000 milliseconds, added to
     * the current time for the timed choices.
     */
    val threeDaysMillis = 259200000L
    val sevenDaysMillis = 604800000L

    companion object {
        fun start(context: Context, configKey: String?) {
            val intent = Intent(context, PhoneConfigActivity::class.java)
            intent.putExtra("params_phone_config", configKey)
            context.startActivity(intent)
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        // A null extra becomes empty, and an empty key matches no entry in `configs`.
        val configKey = StringUtils.nullToEmpty(intent.getStringExtra("params_phone_config"))
        val config = configs[configKey]
        val items = config?.content
        val store = ConfigStore
        val value = SharedPrefs.getInstance().getString(configKey)
        val selectedId: Any? = if (configKey == "params_phone_config_screen_shot") {
            // The screenshot setting is read through ConfigStore rather than from the raw
            // preference value.
            store.getScreenShotLevel()
        } else if (configKey == "params_phone_config_net") {
            // A timed choice is stored with its expiry after "@"
            val normalized = value.ifEmpty { "yes" }
            // An empty stored value counts as "yes", so "显示" is checked by default. A stored value
            // like "3@<millis>" is cut to "3" so it matches the option id.
            if (normalized.contains("@")) {
                normalized.split("@").first()
            } else {
                normalized
            }
        } else {
            value
        }

        // Only the first option whose id matches is checked. If none matches, the list shows
        // nothing checked.
        items?.find { it.id == selectedId }?.isChecked = true

        mViewBind.tvTitle.text = config?.title
        mViewBind.ivBack.setOnClickAction { finish() }

        mViewBind.rvList.linear().divider {
            setMargin(14, 14, true)
            setDrawable(com.sjyaz.qygf.R.drawable.shape_divider)
        }.setup {

            addType<MenuTxtCheckBean>(com.sjyaz.qygf.R.layout.item_phone_config)

            onBind {
                val bindingBase = getBindingOrNull<ItemPhoneConfigBinding>()
                if (bindingBase != null) {
                    val model = getModel<MenuTxtCheckBean>()
                    bindingBase.tvText.text = model.text
                    bindingBase.ivIcon.setVisible(model.isChecked)
                    bindingBase.root.setOnClickListener {
                        // Every model is cleared before the tapped one is checked, which keeps a
                        // single selection. The full refresh then redraws every check icon.
                        this@setup.models?.forEach { item -> (item as MenuTxtCheckBean).isChecked = false }
                        model.isChecked = true
                        this@setup.notifyDataSetChanged()

                        when (configKey) {
                            "params_phone_config_screen_shot" -> ConfigStore.setScreenShotLevel(model.id)

                            "params_phone_config_net" -> {
                                // For example, picking "7" stores "7@" followed by the current
                                // time plus sevenDaysMillis. "yes" and "no" are stored unchanged.
                                val saved = when (model.id) {
                                    "3" -> "3@${System.currentTimeMillis() + threeDaysMillis}"
                                    "7" -> "7@${System.currentTimeMillis() + sevenDaysMillis}"
                                    else -> model.id
                                }
                                SharedPrefs.getInstance().putString(configKey, saved)
                            }
                        }
                    }
                }
            }
        }.setModels(items)
    }

}
