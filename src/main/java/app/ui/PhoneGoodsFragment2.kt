/*
 * Shows one grade's cloud phones as a multi-select list and reports the checked ones to whichever
 * known host activity contains it. newInstance packs level, image and scene into arguments, and
 * initViews reads them back. The list style calls updateSelectionState after each selection
 * change, and selectAll sets every item's isChecked before doing the same. Selection lives on each
 * PhoneInstance, so the host's list is rebuilt by filtering phoneList every time. onResume
 * refreshes the list and resyncs the host.
 */
package app.ui

import androidx.core.os.bundleOf
import app.checklink.load
import app.phone2.multiSelectBindPhoneStyle
import app.phone2.setVisible
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.FragmentPhoneGoodsBinding
import com.lormevio.qygf.ui.act.PhoneGradeMultiSelectActivity
import com.lormevio.qygf.ui.act.PhoneOperationActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment

/**
 * 按等级展示的云手机列表，支持多选，选中状态保存在 PhoneInstance.isChecked
 */
class PhoneGoodsFragment2 : BindingFragment<FragmentPhoneGoodsBinding>() {

    companion object {
        fun newInstance(level: String, img: String, scene: String): PhoneGoodsFragment2 {
            // These keys must match the ones initViews reads back.
            val args = bundleOf(
                "phone_goods_level" to level,
                "phone_goods_level_img" to img,
                "phone_goods_scene" to scene,
            )
            return PhoneGoodsFragment2().apply { arguments = args }
        }
    }

    /**
     * While this is empty, updateSelectionState and selectAll return early, and setSort only
     * stores the order.
     */
    var phoneList: List<PhoneInstance> = ArrayList()
    var level: String = ""
    var sortOrder: String = ""
    var selectedPhone: PhoneInstance? = null

    override fun initViews() {
        // Missing arguments become empty strings; an empty image URL hides ivGoodsDesc.
        level = arguments?.getString("phone_goods_level").orEmpty()
        val levelImg = arguments?.getString("phone_goods_level_img").orEmpty()
        val scene = arguments?.getString("phone_goods_scene").orEmpty()
        binding.apply {
            state.setEmptyLayout(R.layout.layout_phone_list_empty)
            // 设置等级图片
            ivGoodsDesc.setVisible(levelImg.isNotEmpty())
            ivGoodsDesc.load(levelImg)
            rvList.multiSelectBindPhoneStyle(scene) {
                updateSelectionState()
            }
        }
        // PhoneListRefreshLambda holds this fragment and handles pull-to-refresh and loading.
        binding.state.onRefresh(PhoneListRefreshLambda(this))
    }

    /**
     * 更新选择状态
     */
    fun updateSelectionState() {
        // With no phones there is nothing to report, so the host's bar is left as it was.
        if (phoneList.isEmpty()) return
        if (activity is PhoneRenewActivity) {
            val context = activity as PhoneRenewActivity
            context.phoneList = phoneList.filter { it.isChecked }
            // Example: 3 of 3 checked gives true, and 1 of 3 gives false.
            val isAll =
                context.phoneList.size == phoneList.size && context.phoneList.isNotEmpty()
            val isEmptyChecked = context.phoneList.isEmpty()
            // With 2 checked, the label gets a count suffix of 2. With none checked, only the base
            // label remains and confirm is disabled.
            context.mViewBind.cbAll.text = "全选${if (isEmptyChecked) "" else "(已选${context.phoneList.size}台)"}"
            context.mViewBind.cbAll.isChecked = isAll
            context.mViewBind.tvConfirm.isEnabled = !isEmptyChecked
        }
        // For this host, only the selected list and the select-all box are updated; its label and
        // confirm button are not touched.
        if (activity is PhoneOperationActivity) {
            val context = activity as PhoneOperationActivity
            context.phones = phoneList.filter { it.isChecked }
            val isAll =
                context.phones.size == phoneList.size && context.phones.isNotEmpty()
            context.phones.size
            context.mViewBind.cbAll.isChecked = isAll
        }
        // Same rules as the renew host: checked list, count label, select-all box and confirm
        // enablement.
        if (activity is PhoneGradeMultiSelectActivity) {
            val context = activity as PhoneGradeMultiSelectActivity
            context.phoneInstances = phoneList.filter { it.isChecked }
            val isAll =
                context.phoneInstances.size == phoneList.size && context.phoneInstances.isNotEmpty()
            val isEmptyChecked = context.phoneInstances.isEmpty()
            context.mViewBind.cbAll.text = "全选${if (isEmptyChecked) "" else "(已选${context.phoneInstances.size}台)"}"
            context.mViewBind.cbAll.isChecked = isAll
            context.mViewBind.tvConfirm.isEnabled = !isEmptyChecked
        }
    }

    /**
     * 全选
     */
    fun selectAll(isAll: Boolean) {
        if (phoneList.isEmpty()) return
        // Items are changed in place, so the adapter must redraw before the host is resynced.
        phoneList.forEach { it.isChecked = isAll }
        binding.rvList.adapter?.notifyDataSetChanged()
        updateSelectionState()
    }

    /**
     * 设置排序
     */
    fun setSort(sort: String) {
        this.sortOrder = sort
        // The order is stored even when nothing is loaded; otherwise the state layout starts a
        // refreshing load.
        if (phoneList.isEmpty()) return
        binding.state.showLoading(refresh = true)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen, then resyncs the host with whatever phoneList
        // holds right now.
        binding.state.refreshing()
        updateSelectionState()
    }
}
