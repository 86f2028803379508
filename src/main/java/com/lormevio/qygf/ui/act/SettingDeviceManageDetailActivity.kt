/*
 * Shows the details of one login device, passed as JSON in the "info" extra, as four label/value
 * rows, and lets the user log that device out. onContentInit parses the extra into deviceInfo,
 * pairs fixed labels with values and binds them through one item layout. It then shows the logout
 * button only when the stored login's accessToken differs from the device's accessCode. Confirming
 * the dialog posts that accessCode to "user/device-out", then toasts and closes the screen.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import common.StringUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.res.DeviceListInfo
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.databinding.ActivitySettingDeviceManageDetailBinding
import com.lormevio.qygf.databinding.ItemDeviceMsgBinding
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import app.phone2.setVisible
import util.ToastUtils
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.SharedPrefs

class SettingDeviceManageDetailActivity : BasicSettingVBActivity<ActivitySettingDeviceManageDetailBinding>() {
    private var deviceInfo: DeviceListInfo? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("设备详情")
        // With no "info" extra, or an empty one, deviceInfo stays null and every value row is
        // built from StringUtils.nullToEmpty applied to null.
        var json = intent.getStringExtra("info")
        if (json.isNullOrEmpty().not()) {
            deviceInfo = GsonUtil.gson.fromJson(
                json,
                object : TypeToken<DeviceListInfo>() {}.type
            )
        }
        var titleStr = listOf("登录设备", "登录地点", "登录时间", "设备类型")
        // Values must stay in the same order and count as titleStr. The first value joins brand
        // and model with "-", so the hyphen appears even when either one is missing.
        var keyStr = listOf(
            "${StringUtils.nullToEmpty(deviceInfo?.deviceBrand)}-${
                StringUtils.nullToEmpty(
                    deviceInfo?.deviceModel
                )
            }",
            StringUtils.nullToEmpty(deviceInfo?.deviceAddress),
            StringUtils.nullToEmpty(deviceInfo?.createTime),
            StringUtils.nullToEmpty(deviceInfo?.deviceType),
        )
        var m = arrayListOf<Pair<String, String?>>()
        // Pairs label i with value i; if keyStr were shorter than titleStr, keyStr[index] would
        // throw.
        titleStr.forEachIndexed { index, s ->
            m.add(Pair(s, keyStr[index]))
        }
        mViewBind.apply {
            rvList.linear().divider {
                setMargin(14, 14, true)
                setDrawable(R.drawable.shape_divider)
            }.setup {
                // A single item type, so every row uses item_device_msg with the label in tvKey
                // and the value in tvValue.
                addType<Pair<String, String>>(R.layout.item_device_msg)
                onBind {
                    getBindingOrNull<ItemDeviceMsgBinding>()?.apply {
                        // This local m shadows the outer list and holds only the row being bound.
                        var m = getModel<Pair<String, String>>()
                        tvKey.text = m.first
                        tvValue.text = m.second
                    }
                }
            }.models = m
            // StringUtils.loginInfo is restored from "params_login" only when unset, so the visibility check below
            // can read its accessToken.
            if (StringUtils.loginInfo == null) {
                val obj: String? = SharedPrefs.getInstance().preferences.getString("params_login", null)
                if (obj != null) {
                    StringUtils.loginInfo = GsonUtil.fromJson(obj, LoginInfo::class.java)
                }
            }
            // The logout button is hidden for the device of the current login
            tvDelete.apply visible@{
                setVisible(StringUtils.nullToEmpty(StringUtils.loginInfo?.accessToken) != deviceInfo?.accessCode)
            }.setOnClickAction {
                // Only the positive callback does anything; cancelling the dialog leaves the
                // device logged in.
                CommonDialogs.showConfirmDialog(this@SettingDeviceManageDetailActivity, 0, "", "是否确认将此设备退出登录？", positiveCallBack = {
                    scopeDialog {
                        // The response body is parsed as a list of strings but never used; only
                        // successful completion matters. If the request fails, await throws and
                        // the toast and finish below are skipped.
                        Post<MutableList<String>>("user/device-out") {
                            addQuery("token", StringUtils.nullToEmpty(deviceInfo?.accessCode))
                        }.await()
                        ToastUtils.toast("退出成功")
                        finish()
                    }
                })
            }
        }
    }

    companion object
}
