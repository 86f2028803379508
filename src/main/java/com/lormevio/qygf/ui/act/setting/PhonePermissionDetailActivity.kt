/*
 * Shows one cloud-phone permission, chosen by the "params_phone_permission" intent extra, with a
 * master switch and a list of the user's phone instances that can each be toggled. The switch's
 * starting state and each row's checked state come from ConfigStore, which keeps the chosen
 * instance codes per permission key. On refresh the instance list is fetched with Post, each row
 * is marked from the stored codes, and for mic and camera the stored codes may be seeded or
 * extended before the list is bound. Row taps write the checked rows' codes back to ConfigStore.
 */
package com.lormevio.qygf.ui.act.setting

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.PermissionContent
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhonePermissionDetailBinding
import com.lormevio.qygf.databinding.ItemPhonePermissionToggleBinding
import com.sjyaz.qygf.R
import app.checklink.ConfigStore
import app.checklink.loadVipIcon
import app.phone.PermissionBannerListener
import common.orEmptyString
import app.phone2.setOnClickAction

class PhonePermissionDetailActivity :
    BasicVBActivity<ActivityPhonePermissionDetailBinding>() {
    /**
     * Keys must match the intent extra exactly; any other key yields a null PermissionContent.
     */
    private var permissionContents: LinkedHashMap<String, PermissionContent> =
        linkedMapOf(
            Pair(
                "params_phone_permission_mic",
                PermissionContent("麦克风权限", "允许云手机请求使用我的麦克风")
            ),
            Pair(
                "params_phone_permission_camera",
                PermissionContent("摄像头权限", "允许云手机请求使用我的摄像头")
            ),
            Pair(
                "params_phone_permission_sensor_gravity",
                PermissionContent("水平仪感应权限", "允许云手机请求使用我的水平仪")
            ),
        )

    companion object {
        const val NO_PERMISSION_CODE: Int = 0
    }

    /**
     * The last fetched list, which is also the list bound to rvList, so row taps can read every
     * row's checked flag from it.
     */
    var phoneInstances: List<PhoneInstance> = emptyList()
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        val permissionType = intent.getStringExtra("params_phone_permission")
            .orEmptyString()
        val permissionContent: PermissionContent? = permissionContents.get(permissionType)
        val prefs = ConfigStore
        // Read once at start; the merge in the refresh block compares against this snapshot, not
        // against codes saved by later taps.
        val phonePermissionTypeList = prefs.getSavedInstanceCodes(permissionType)
        //是否需要保存默认数值:(默认麦克风、摄像头开启)
        val isDefaultEnabled = when (permissionType) {
            "params_phone_permission_mic",
            "params_phone_permission_camera",
                -> true

            "params_phone_permission_sensor_gravity" -> false

            else -> false
        }
        mViewBind.apply {
            ivBack.setOnClickAction { finish() }
            // Checked in this order: unset gives false, set gives true only when saved codes
            // exist, otherwise the default applies. For example, mic with neither flag starts
            // checked.
            sbToggle.setChecked(
                if (prefs.isPermissionUnset(permissionType)) false
                else if (prefs.isPermissionSet(permissionType)) phonePermissionTypeList.isNotEmpty()
                else isDefaultEnabled
            )
            rvList.linear().setup {
                addType<PhoneInstance> { R.layout.item_phone_permission_toggle }
                onBind {
                    getBindingOrNull<ItemPhonePermissionToggleBinding>()?.apply {
                        val itModel = getModel<PhoneInstance>()
                        ivVip.loadVipIcon(itModel)
                        tvName.text = itModel.userInstanceName
                        tvId.text = itModel.id
                        root.isSelected = itModel.isChecked
                        // A tap turns the permission on or off for this phone alone; the stored
                        // codes follow the checked rows.
                        root.setOnClickListener {
                            // The model and the view are flipped together. The saved list is
                            // rebuilt from all checked rows, so stored codes follow the fetch
                            // order.
                            itModel.isChecked = !itModel.isChecked
                            root.isSelected = itModel.isChecked
                            prefs.setInstanceCodes(
                                permissionType,
                                phoneInstances.filter { it.isChecked }.map { it.instanceCode })
                        }
                    }
                }
            }
            sbToggle.setOnCheckedChangeListener(
                PermissionBannerListener(
                    this@PhonePermissionDetailActivity,
                    permissionType,
                    2
                )
            )
            state.onRefresh {
                scopeNetLife {
                    phoneInstances =
                        Post<MutableList<PhoneInstance>>("order/customer-instance-data").await()
                    // An empty result shows the empty state and skips binding and every store
                    // write.
                    if (phoneInstances.isEmpty()) {
                        state.showEmpty()
                        return@scopeNetLife
                    }
                    val permissionSet = prefs.isPermissionSet(permissionType)
                    phoneInstances.forEach {
                        // Rows are marked before the writes below, so they reflect the codes
                        // stored when refresh began.
                        it.isChecked = prefs.isInstanceSelected(
                            permissionType, it.instanceCode
                        )
                    }
                    // Only mic and camera can seed here, since the sensor key has isDefaultEnabled
                    // false. For mic, never set and not unset, three fetched instances store all
                    // three codes.
                    if (!permissionSet && isDefaultEnabled && !prefs.isPermissionUnset(permissionType)) {
                        prefs.setInstanceCodes(
                            permissionType,
                            phoneInstances.map { it.instanceCode })
                    } else if (permissionSet && phonePermissionTypeList.isNotEmpty()) {
                        //既不在已保存列表也不在默认列表中的云手机，追加到已保存列表
                        val defaultOpenList: List<String> =
                            prefs.getDefaultInstanceCodes(permissionType)
                        // Example: saved [A], default [B], fetched A, B, C; only C passes, so [A,
                        // C] is stored. For the sensor key this list is always empty.
                        val notFilterDefaultList =
                            phoneInstances.filter { ikList: PhoneInstance ->
                                !phonePermissionTypeList.contains(ikList.instanceCode) &&
                                        !defaultOpenList.contains(ikList.instanceCode) &&
                                        isDefaultEnabled
                            }
                        if (notFilterDefaultList.isNotEmpty()) {
                            val mList: MutableList<String> =
                                phonePermissionTypeList.toMutableList()
                            notFilterDefaultList.forEach {
                                mList.add(it.instanceCode)
                            }
                            prefs.setInstanceCodes(permissionType, mList)
                        }
                    }
                    state.showContent()
                    mViewBind.rvList.setModels(phoneInstances)
                }.catch {
                    // A failed fetch, or anything thrown inside the block, shows the error state
                    // and is passed to handleError.
                    state.showError()
                    handleError(it)
                }
            }.showLoading()
            // Both texts are set to null when the permission key is not in permissionContents.
            tvTitle.text = permissionContent?.title
            tvContent.text = permissionContent?.content
        }
    }

}
