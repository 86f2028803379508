/*
 * Lets the user pick cloud phones from expandable groups and returns the picks to the caller as a
 * JSON extra on the result Intent. The scene extra sets the mode: multi-select with a select-all
 * checkbox, or single-select. After PhoneGroupListCoroutine(this) returns, groupList is bound to
 * the outer list, and each group row builds its own child list. Taps and select-all keep
 * selectedPhones and each phone's isChecked flag in step, and updateCheckState() derives the
 * checkbox and confirm button from them. getPhones() decodes the result on the caller's side.
 */
package com.lormevio.qygf.ui.act

import app.phone.PhoneGroupListCoroutine
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneMultiSelectBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectChildBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectGroupBinding
import com.sjyaz.qygf.R
import util.ToastUtils
import app.checklink.ImageLoader
import app.ui2.GsonUtil
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone2.show

class PhoneGroupMultiSelectActivity :
    BasicTitleVBActivity<ActivityPhoneMultiSelectBinding>() {
    /**
     * Holds the phones returned on confirm; in single mode it holds at most one, and last() is
     * read as the current pick.
     */
    val selectedPhones = arrayListOf<PhoneInstance>()
    var groupList: List<PhoneGroupExpandInfo> = ArrayList()
    /**
     * 1 means multi-select and 2 means single-select; a scene other than 1 or 2 leaves this at 1.
     */
    private var selectMode = 1
    private var scene = 1

    override fun onContentInit(bundle: Bundle?) {
        statusBarMode(false)
        title("选择云手机")
        setTitleBg(R.drawable.ic_phone_multi_select_top_bg)
        mViewBind.run {
            // Defaults to 1 when the extra is absent.
            scene = intent.getIntExtra("PHONE_SELECT_PARAMS_SCENE", 1)
            when (scene) {
                1 -> {
                    selectMode = 1
                }

                2 -> {
                    selectMode = 2
                }
            }
            // Select-all is shown only in multi-select mode.
            cbAll.setVisible(selectMode == 1)
            cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
                // only react to the user's own tap, not to updateCheckState()
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                // The list is rebuilt from scratch: checking adds every eligible phone, unchecking
                // leaves it empty, and auth-disabled or disabled phones keep their flag and are
                // never added.
                selectedPhones.clear()
                groupList.forEach { group ->
                    group.instanceList.forEach { phone ->
                        if (!phone.isStatusAuthDisable() && !phone.isDisable()) {
                            phone.isChecked = isChecked
                            if (isChecked) selectedPhones.add(phone)
                        }
                    }
                }
                // Refreshing the outer adapter rebinds every group, which sets up each child list
                // again, so child rows redraw from the new isChecked values.
                rvGroups.bindingAdapter.notifyDataSetChanged()
                tvConfirm.isEnabled = selectedPhones.isNotEmpty()
            }
            rvGroups.linear().setup {

                addType<PhoneGroupExpandInfo>(R.layout.item_phone_select_group)

                onBind {
                    val groupBinding = getBindingOrNull<ItemPhoneSelectGroupBinding>() ?: return@onBind
                    val group = getModel<PhoneGroupExpandInfo>()

                    // Expansion is kept on the model so a recycled row shows the right state; the
                    // 0 and 90 degree values are the base that rotateArrow() turns by ±90.
                    if (group.isCustomerExpand) {
                        groupBinding.rvChild.visibility = View.VISIBLE
                        groupBinding.ivArrow.rotation = 90f // 箭头展开向下
                    } else {
                        groupBinding.rvChild.hide()
                        groupBinding.ivArrow.rotation = 0f
                    }
                    // The count shown is the group's num field, not the size of instanceList.
                    groupBinding.tvName.text = "${group.name}(${group.num})"

                    groupBinding.rvChild.linear().setup {
                        addType<PhoneInstance>(R.layout.item_phone_select_child)

                        onBind {
                            val childBinding = getBindingOrNull<ItemPhoneSelectChildBinding>() ?: return@onBind
                            val phone = getModel<PhoneInstance>()
                            childBinding.tvName.text = phone.userInstanceName
                            ImageLoader.load(childBinding.ivIcon, phone)
                            // The highlight comes from the model flag, so it survives rebinding.
                            childBinding.clChildRoot.isSelected = phone.isChecked
                            childBinding.tvMsg.text =
                                String.format("剩余时间:%s", ToastUtils.formatTime(phone.surplusTime))
                            // The first matching status wins; a phone that is both auth and in
                            // maintenance shows the auth text. The label is shown only on greyed
                            // rows.
                            val (statusText, statusColor) = when {
                                phone.isStatusAuth() -> {
                                    phone.statusAuthTxt to R.color.color_3e77f6
                                }

                                phone.isStatusMaintenance() -> {
                                    "维护中" to R.color.color_15a76f
                                }

                                phone.isStatusRecycle() -> {
                                    "休眠中" to R.color.color_ef9014
                                }

                                phone.isStatusError() -> {
                                    "异常" to R.color.color_ff0000
                                }

                                phone.isStatusChanging() -> {
                                    "更换中" to R.color.color_bb51d5
                                }

                                else -> {
                                    "" to R.color.transparent
                                }
                            }
                            // Auth-disabled phones are greyed only in scene 1, while phones where
                            // isDisable() is true are greyed in every scene.
                            val isAuthDisableInCreate = phone.isStatusAuthDisable() && scene == 1
                            val isDisableState = phone.isDisable()

                            // Both branches set enabled state, icon filter and status visibility,
                            // so a recycled row does not keep the previous phone's grey look.
                            if (isAuthDisableInCreate || isDisableState) {
                                //灰度化处理
                                childBinding.clChildRoot.isEnabled = false
                                // A saturation of 0 draws the icon in greyscale.
                                childBinding.ivIcon.setColorFilter(ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }))
                                // 显示状态
                                childBinding.tvStatus.isVisible = true
                                childBinding.tvStatus.text = statusText
                                childBinding.tvStatus.setTextColor(getColor(statusColor))
                            } else {
                                childBinding.clChildRoot.isEnabled = true
                                childBinding.ivIcon.setColorFilter(null)
                                childBinding.tvStatus.isVisible = false
                            }
                            childBinding.clChildRoot.setOnClickAction {
                                // Multi-select toggles only this row and the footer state, without
                                // refreshing the adapter.
                                if (selectMode == 1) {
                                    childBinding.clChildRoot.isSelected = !childBinding.root.isSelected
                                    phone.isChecked = childBinding.clChildRoot.isSelected
                                    if (phone.isChecked) selectedPhones.add(phone) else selectedPhones.remove(
                                        phone
                                    )
                                    updateCheckState()
                                } else {
                                    // Single-select first unchecks the previous pick (the last
                                    // entry), then clears the list. preSelectedIndex is looked up
                                    // only in this group's list and is used only in the log.
                                    val preSelectedIndex =
                                        if (selectedPhones.isNotEmpty()) {
                                            val tempIns = selectedPhones.last()
                                            tempIns.isChecked = false
                                            group.instanceList.indexOf(tempIns)
                                        } else -1
                                    selectedPhones.clear()
                                    Log.e(
                                        "PhoneGroupMultiSelectActivity", "preSelectedIndex = $preSelectedIndex  " +
                                                "selectedPhoneList = $selectedPhones"
                                    )

                                    // The new state is the inverse of the row's drawn state, so
                                    // tapping the phone that is already picked leaves nothing
                                    // selected.
                                    phone.isChecked = !childBinding.root.isSelected
                                    if (phone.isChecked) {
                                        selectedPhones.add(phone)
                                    }
                                    updateCheckState()
                                    // A full refresh is needed because the previous pick may sit
                                    // in another group whose row must redraw unchecked.
                                    rvGroups.bindingAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }.models = group.instanceList

                    // The arrow is animated by a relative ±90 degrees, then the model flag is
                    // flipped so later binds match.
                    groupBinding.clParentRoot.setOnClickAction {
                        if (group.isCustomerExpand) {
                            groupBinding.rvChild.hide()
                            rotateArrow(groupBinding.ivArrow, false)
                        } else {
                            groupBinding.rvChild.show()
                            rotateArrow(groupBinding.ivArrow, true)
                        }
                        group.isCustomerExpand = !group.isCustomerExpand
                    }
                }
            }
            // The request runs in a scope tied to the activity's lifecycle; an exception from
            // loading or binding shows the error state.
            state.onLoading {
                this@PhoneGroupMultiSelectActivity.scopeNetLife {
                    PhoneGroupListCoroutine(this)
                    // updateCheckState() runs after binding, so the checkbox reflects any
                    // isChecked flags that came with the loaded data.
                    mViewBind.rvGroups.models = groupList
                    updateCheckState()
                    mViewBind.state.showContent()
                }.catch {
                    mViewBind.state.showError(it)
                }
            }.showLoading(refresh = true)

            tvConfirm.setOnClickAction {
                // Confirm needs at least one pick, otherwise a toast is shown and the screen stays
                // open.
                if (selectedPhones.isEmpty()) {
                    ToastUtils.showToast("请选择设备~")
                    return@setOnClickAction
                }
                // In scene 2, a pick for which isBdOrRf() is true is refused with a toast.
                if (scene == 2 && selectedPhones.last().isBdOrRf()) {
                    ToastUtils.showToast("当前设备暂不支持~")
                    return@setOnClickAction
                }
                val resultIntent = Intent()
                // Serialised with GsonUtil; getPhones() reverses this on the caller's side.
                val phoneListJ = GsonUtil.toJson(selectedPhones)
                resultIntent.putExtra("phoneList", phoneListJ)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Select-all is checked only when every phone in every group is checked or auth-disabled. For
     * example, [checked, auth-disabled] gives true, and one plain unchecked phone gives false. An
     * empty groupList also gives true. Setting isChecked here fires the checkbox listener, but its
     * isPressed guard ignores it.
     */
    private fun updateCheckState() {
        mViewBind.cbAll.isChecked = groupList.all { group ->
            group.instanceList.all {
                //灰色状态下排除掉不支持直接排除掉
                it.isChecked || it.isStatusAuthDisable()
            }
        }
        mViewBind.tvConfirm.isEnabled = selectedPhones.isNotEmpty()
    }

    /**
     * Turns the arrow by +90 degrees when expanding and -90 when collapsing, over 200 ms, starting
     * from the 0 or 90 degrees set in onBind.
     */
    private fun rotateArrow(view: ImageView, expanded: Boolean) {
        val rotation = if (expanded) 90f else -90f
        view.animate()
            .rotationBy(rotation)
            .setDuration(200)
            .start()
    }

    companion object {
        /** The phones picked, as this screen returns them under "phoneList"; empty without any. */
        fun getPhones(data: Intent): List<PhoneInstance> {
            // Returns an empty list when the extra is missing or empty, for example when the
            // screen closed without a confirm.
            val json = data.getStringExtra("phoneList")
            if (json.isNullOrEmpty()) return emptyList()
            return GsonUtil.fromJson<List<PhoneInstance>>(json)
        }
    }
}
