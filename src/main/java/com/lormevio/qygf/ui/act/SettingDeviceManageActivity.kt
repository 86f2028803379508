/*
 * Shows the devices logged into the account and lets the user sign out the other ones. Calling
 * refreshing() on the state layout, done on each resume and after a sign-out, posts to the
 * device-list endpoint and hands the result to the recycler. The recycler's binder marks the row
 * whose access code equals the stored login token as the current device. Deleting another device
 * posts its code to the sign-out endpoint and then refreshes again. Tapping a row opens the detail
 * screen.
 */
package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Bundle
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.res.DeviceListInfo
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.databinding.ActivitySettingDeviceManageBinding
import com.lormevio.qygf.databinding.ItemDeviceManageDeviceBinding
import com.sjyaz.qygf.R
import common.StringUtils

class SettingDeviceManageActivity : BasicSettingVBActivity<ActivitySettingDeviceManageBinding>() {

    companion object {
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("登录设备管理")

        val binding = mViewBind

        // Each refresh rebuilds both the header count and the rows from one response, so three
        // devices give the title "已登录的设备（3）".
        binding.state.onRefresh {
            scope {
                val listData = Post<MutableList<DeviceListInfo>>("authorizeapi/device-list").await()
                binding.tvTitle.text = "已登录的设备（%s）".format(listData.size.toString())
                binding.rvList.models = listData
            }
        }



        binding.rvList.linear().divider {
            setMargin(14, 14, true)
            setDrawable(R.drawable.shape_divider)
        }.setup {
            addType<DeviceListInfo>(R.layout.item_device_manage_device)

            onBind {
                val itemBinding = getBindingOrNull<ItemDeviceManageDeviceBinding>() ?: return@onBind
                val model = getModel<DeviceListInfo>()

                // Load the stored login info on first use
                if (StringUtils.loginInfo == null) {
                    // The parsed result is kept in StringUtils.loginInfo, so later binds skip the
                    // preferences read. If nothing is stored, loginInfo stays null.
                    val json = SharedPrefs.getInstance().preferences.getString("params_login", null)
                    if (json != null) {
                        StringUtils.loginInfo = GsonUtil.fromJson(json, LoginInfo::class.java)
                    }
                }
                // The current device shows its status label and hides the delete icon, so the
                // device in use cannot be signed out from this list.
                val isCurrent = StringUtils.nullToEmpty(StringUtils.loginInfo?.accessToken) == model.accessCode

                itemBinding.apply {
                    tvName.text = "%s-%s".format(model.deviceBrand, model.deviceModel)
                    tvCurrentStatus.setVisible(isCurrent)
                    tvMsg.text = "%s  |  %s".format(model.createTime, model.deviceAddress)
                    ivDelete.setVisible(!isCurrent)

                    ivDelete.setOnClickAction {
                        CommonDialogs.showConfirmDialog(this@SettingDeviceManageActivity,
                            0,
                            "",
                            "是否确认将此设备退出登录？") {
                                scopeDialog {
                                    Post<MutableList<String>>("user/device-out") {
                                        addQuery("token", StringUtils.nullToEmpty(model.accessCode))
                                    }.await()

                                    // Runs only after the sign-out request returns without
                                    // throwing. The list reloads, so the removed device disappears
                                    // and the count drops.
                                    binding.state.refreshing()
                                }
                            }

                    }

                    itemBinding.root.setOnClickAction {
                        val intent = Intent(this@SettingDeviceManageActivity, SettingDeviceManageDetailActivity::class.java)
                        // The detail screen reads the whole row back from the "info" extra as
                        // JSON.
                        intent.putExtra("info", GsonUtil.toJson(model))
                        this@SettingDeviceManageActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val binding = mViewBind

        // Loads the list the first time the screen is shown and reloads it on return from the
        // detail screen.
        binding.state.refreshing()
    }
}
