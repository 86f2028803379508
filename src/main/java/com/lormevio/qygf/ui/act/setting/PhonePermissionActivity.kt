/*
 * Shows a fixed list of seven permission labels and routes each row tap by its position. The label
 * list feeds the list adapter. The bind step gives the first three rows an arrow icon and an
 * activated state, and gives the rest a warning icon. Tapping one of those first three rows opens
 * the detail screen with a key string. Tapping any other row shows a centered tip dialog that the
 * user can dismiss.
 */
package com.lormevio.qygf.ui.act.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityPhonePermissionBinding
import com.lormevio.qygf.databinding.DialogPhoneInvalidTipBinding
import com.lormevio.qygf.databinding.ItemPhonePermissionBinding
import com.sjyaz.qygf.R
import app.ui2.CommonDialogs
import app.phone2.setOnClickAction

class PhonePermissionActivity : BasicVBActivity<ActivityPhonePermissionBinding>() {

    companion object

    /**
     * The order of this list is significant: the click handler maps positions 0 to 2 to fixed
     * detail keys, so reordering these labels or inserting one before index 3 changes which detail
     * opens.
     */
    private var permissionNames = arrayListOf(
        "麦克风权限",
        "摄像头权限",
        "水平仪感应权限",
        "步数、地图感应权限",
        "光线感应权限",
        "压力感应权限",
        "温度感应权限",
    )

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        mViewBind.apply {
            rvList.linear().setup {
                addType<String>(R.layout.item_phone_permission)
                onBind {
                    // Only the first three permissions have a detail page
                    val isOpen = layoutPosition < 3
                    getBindingOrNull<ItemPhonePermissionBinding>()?.apply {
                        tvText.text = getModel<String>()
                        root.isActivated = isOpen
                        ivIcon.setImageResource(if (isOpen) R.drawable.ic_arrow_right_9e else R.drawable.ic_red_waring)
                        root.setOnClickAction {
                            // The position is read when the row is tapped, not when it is bound,
                            // so the match is checked against the row's position at that moment.
                            when (layoutPosition) {
                                0 -> startDetail("params_phone_permission_mic")
                                1 -> startDetail("params_phone_permission_camera")
                                2 -> startDetail("params_phone_permission_sensor_gravity")
                                else -> {
                                    // A new dialog and binding are built on every tap, so nothing
                                    // is shared between taps.
                                    val binding = DialogPhoneInvalidTipBinding.inflate(
                                        LayoutInflater.from(this@PhonePermissionActivity)
                                    )
                                    val builder = CommonDialogs.DialogBuilder(this@PhonePermissionActivity)
                                    builder.binding = binding
                                    builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                                    builder.cancelOnTouchOutside = true
                                    val dialog = builder.create()
                                    // This listener is attached after create() because it needs
                                    // the dialog reference to dismiss it.
                                    binding.tvPositive.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                    dialog.show()
                                }

                            }
                        }

                    }

                }
            }.models = permissionNames

            ivBack.setOnClickAction {
                finish()
            }
        }


    }

    /**
     * Wraps one of the three detail keys from the click handler in an intent, as a string extra
     * named params_phone_permission.
     */
    private fun startDetail(params: String) {
        startActivity(
            Intent(this, PhonePermissionDetailActivity::class.java).apply {
                putExtra("params_phone_permission", params)
            })
    }

}
