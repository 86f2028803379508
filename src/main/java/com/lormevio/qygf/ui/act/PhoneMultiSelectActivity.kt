/*
 * Lets the user pick several phone instances from collapsible groups and hands the picks back to
 * the calling activity as JSON. The outer list shows one row per group in `groups`, and each group
 * row builds its own nested list of instances. Both a row click and the select-all checkbox set
 * `isChecked` on the instances and keep `selectedInstances` in step with it.
 * `updateSelectAllState` then copies the row state back onto the checkbox, with
 * `isSyncingSelectAll` set, and the confirm button serializes `selectedInstances` into the result.
 */
package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneMultiSelectBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectChildBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectGroupBinding
import com.sjyaz.qygf.R

import app.checklink.ImageLoader
import util.ToastUtils
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.show

import app.ui2.GsonUtil

class PhoneMultiSelectActivity :
    BasicTitleVBActivity<ActivityPhoneMultiSelectBinding>() {

    companion object {
        /**
         * Rotates the arrow relative to its current angle, so it must start at the angle that
         * `onBind` set: expanding goes from 0 to 90 and collapsing goes from 90 back to 0.
         */
        fun rotateArrow(
            view: ImageView,
            isExpand: Boolean
        ) {
            // 展开时旋转 90 度，折叠时旋转 -90 度
            val rotation = if (isExpand) 90f else -90f
            // Uses `rotationBy` rather than an absolute `rotation`, so two quick taps stack. Each
            // tap also flips `isCustomerExpand`, which keeps the arrow and the flag matched.
            view.animate().rotationBy(rotation).setDuration(200).start()
        }
    }

    /**
     * Holds the instances that are currently ticked; it is the payload returned on confirm and
     * decides whether confirm is enabled.
     */
    private val selectedInstances = ArrayList<PhoneInstance>()

    /**
     * The groups that the select-all listener and `updateSelectAllState` walk through.
     */
    private var groups: List<PhoneGroupExpandInfo> = ArrayList()

    /**
     * Set while `updateSelectAllState` changes `cbAll` in code, because that change fires the
     * checkbox listener again. Without it, unticking one row would make the listener untick every
     * row.
     */
    private var isSyncingSelectAll = false

    override fun onContentInit(savedInstanceState: Bundle?) {

        statusBarMode(false)
        title("选择云手机")
        setTitleBg(R.drawable.ic_phone_multi_select_top_bg)

        val binding = mViewBind

        binding.cbAll.setOnCheckedChangeListener { compoundButton, checked ->
            if (isSyncingSelectAll) return@setOnCheckedChangeListener
            // Applies the checkbox state to every instance in every group, except those for which
            // `isStatusAuthDisable()` is true.
            groups.forEach { expandInfo ->
                expandInfo.instanceList.forEach { phoneInstance ->
                    if (phoneInstance.isStatusAuthDisable()) {
                        // Returns only from this instance's lambda, so the loop goes on to the
                        // next instance and leaves the disabled one exactly as it was.
                        return@forEach
                    }
                    phoneInstance.isChecked = checked
                    if (phoneInstance.isChecked) {
                        // Match by instanceCode so an instance already added by a row click is
                        // not added a second time.
                        if (!selectedInstances.any { it.instanceCode == phoneInstance.instanceCode }) {
                            selectedInstances.add(phoneInstance)
                        }
                    } else {
                        // Unticking removes each enabled instance here, while disabled ones that
                        // are already in the list stay in it.
                        selectedInstances.remove(phoneInstance)
                    }
                }
            }
            // Confirm is enabled only while at least one instance is selected.
            binding.tvConfirm.isEnabled = selectedInstances.isNotEmpty()
            // Rebinds every group row, which rebuilds the nested child lists so each row shows its
            // new `isChecked` value.
            binding.rvGroups.bindingAdapter.notifyDataSetChanged()
        }

        binding.rvGroups.linear()
            .setup {
                addType<PhoneGroupExpandInfo>(R.layout.item_phone_select_group)

                onBind {

                    val viewBinding = getBindingOrNull<ItemPhoneSelectGroupBinding>() ?: return@onBind

                    val model = getModel<PhoneGroupExpandInfo>()
                    model.apply {
                        // Rows are recycled, so both the visibility and the absolute arrow angle
                        // are reset from the model on every bind. This gives `rotateArrow` a known
                        // starting angle.
                        if (isCustomerExpand) {
                            viewBinding.rvChild.visibility = View.VISIBLE
                            viewBinding.ivArrow.rotation = 90f
                        } else {
                            viewBinding.rvChild.hide()
                            viewBinding.ivArrow.rotation = 0f
                        }
                        // For example, name "Group A" with num 3 shows as "Group A(3)".
                        viewBinding.tvName.text = "$name($num)"

                        // Builds a fresh child adapter on each bind of a group row, and its models
                        // are that group's `instanceList`.
                        viewBinding.rvChild.linear()
                            .setup {
                                addType<PhoneInstance>(R.layout.item_phone_select_child)
                                onBind {

                                    val childBind =
                                        getBindingOrNull<ItemPhoneSelectChildBinding>() ?: return@onBind

                                    getModel<PhoneInstance>().apply {

                                        childBind.tvName.text = userInstanceName
                                        ImageLoader.loadPhoneIcon(childBind.ivIcon, this)

                                        // The selected state of the row background mirrors the
                                        // model's `isChecked`, so a rebind shows the current
                                        // selection.
                                        childBind.clChildRoot.isSelected =
                                            isChecked

                                        // Shows the remaining time, passed through
                                        // `ToastUtils.formatDuration`.
                                        childBind.tvMsg.text =
                                            String.format(
                                                "剩余时间:%s",
                                                ToastUtils.formatDuration(surplusTime)
                                            )

                                        var statusTxt = ""
                                        var statusColor = R.color.transparent
                                        // Only the first matching status is used. If none matches,
                                        // the text stays empty and the colour stays transparent.
                                        when {
                                            isStatusAuth() -> {
                                                statusColor = R.color.color_3e77f6
                                                statusTxt = statusAuthTxt
                                            }

                                            isStatusMaintenance() -> {
                                                statusColor = R.color.color_15a76f
                                                statusTxt = "维护中"
                                            }

                                            isStatusRecycle() -> {
                                                statusColor = R.color.color_ef9014
                                                statusTxt = "休眠中"
                                            }

                                            isStatusError() -> {
                                                statusColor = R.color.color_ff0000
                                                statusTxt = "异常"
                                            }
                                        }

                                        // Disabled instances get a non-clickable row, a greyscale
                                        // icon (saturation 0) and a visible status label in the
                                        // status colour.
                                        if (isStatusAuthDisable()) {
                                            childBind.clChildRoot.isEnabled =
                                                false
                                            val colorMatrix =
                                                ColorMatrix().apply {
                                                    setSaturation(0f)
                                                }
                                            childBind.ivIcon.colorFilter =
                                                ColorMatrixColorFilter(colorMatrix)
                                            childBind.tvStatus.visibility =
                                                View.VISIBLE
                                            childBind.tvStatus.text =
                                                statusTxt
                                            childBind.tvStatus.setTextColor(
                                                this@PhoneMultiSelectActivity.getColor(statusColor)
                                            )
                                        } else {
                                            // The else branch undoes every part of the disabled
                                            // look, because a recycled view may have been disabled
                                            // for an earlier instance.
                                            childBind.clChildRoot.isEnabled = true
                                            childBind.ivIcon.colorFilter = null
                                            childBind.tvStatus.visibility =
                                                View.GONE
                                        }

                                        // Toggles the row's selected state, copies it into
                                        // `isChecked`, adds or removes the instance from
                                        // `selectedInstances`, and then syncs the select-all box.
                                        childBind.clChildRoot.setOnClickAction {
                                            childBind.clChildRoot.isSelected =
                                                !childBind.root.isSelected
                                            isChecked =
                                                childBind.clChildRoot.isSelected
                                            if (isChecked) {
                                                selectedInstances.add(this)
                                            } else {
                                                selectedInstances.remove(this)
                                            }

                                            // Sets the select-all box to match the rows without
                                            // running the bulk logic of the box's listener.
                                            this@PhoneMultiSelectActivity.updateSelectAllState()
                                        }

                                    }
                                }
                            }
                            .models = instanceList
                    }

                    // Collapses or expands the group in place, animating from the angle set at
                    // bind time, and then flips the model flag so the next bind agrees.
                    viewBinding.clParentRoot.setOnClickAction {

                        model.apply {
                            if (isCustomerExpand) {
                                viewBinding.rvChild.hide()
                                rotateArrow(viewBinding.ivArrow, false)
                            } else {
                                viewBinding.rvChild.show()
                                rotateArrow(viewBinding.ivArrow, true)
                            }
                            isCustomerExpand = !isCustomerExpand
                        }

                    }

                }
            }

        val tvConfirm = binding.tvConfirm

        // Shows the loading state at once. Any error thrown in the network scope is sent to
        // `state.showError`.
        binding.state.onLoading {
            this@PhoneMultiSelectActivity.scopeNetLife {
            }.catch {
                binding.state.showError(it)
            }
        }.showLoading()

        // `setResult` must come before `finish` for the caller to receive `RESULT_OK` with the
        // "phoneList" JSON of the selected instances.
        tvConfirm.setOnClickAction {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("phoneList", GsonUtil.toJson(selectedInstances))
                }
            )
            finish()
        }

    }

    /**
     * The box ends up ticked only when every enabled instance is ticked; disabled ones do not
     * count. With no instances at all it stays true. Example: A ticked and B disabled gives true,
     * while A ticked and an enabled C unticked gives false.
     */
    private fun updateSelectAllState() {
        // 检查所有可选实例是否都被选中
        var isAllChecked = true
        for (group in groups) {
            for (instance in group.instanceList) {
                // 跳过被禁用的实例
                if (!instance.isChecked && !instance.isStatusAuthDisable()) {
                    isAllChecked = false
                    // Stops at the first enabled unticked instance; the outer check then stops the
                    // group loop too.
                    break
                }
            }
            if (!isAllChecked) break
        }

        val binding = mViewBind

        // 更新 cbAll 状态
        isSyncingSelectAll = true
        // Changing `isChecked` in code calls the listener, which returns early because the flag is
        // set.
        binding.cbAll.isChecked = isAllChecked
        isSyncingSelectAll = false
        // Updated here because a row click changes `selectedInstances` without passing through the
        // checkbox listener.
        binding.tvConfirm.isEnabled = selectedInstances.isNotEmpty()
    }
}
