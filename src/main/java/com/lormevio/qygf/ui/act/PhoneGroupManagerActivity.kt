/*
 * Shows phone instances grouped into a list with pull-to-refresh, in one of two modes chosen by
 * the "params_key_phone_code" extra. With an empty code the screen manages groups: instances can
 * be ticked across groups, groups expand, get renamed, deleted or dragged into a new order, and
 * ticked instances go to PhoneGroupMoveActivity. With a non-empty code the title changes and all
 * management controls are hidden. The list refreshes on every onResume and again when the move
 * screen returns RESULT_OK. Drag moves restart a 500 ms delayed action on the root view, and
 * onDestroy cancels any action still pending.
 */
package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneGroupManagerBinding
import com.lormevio.qygf.databinding.ItemPhoneGroupManagerBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectChildBinding
import com.sjyaz.qygf.R
import app.ui2.CommonDialogs
import app.checklink.ImageLoader
import app.listeners.ActionRunnable
import app.phone.DeleteGroupCoroutine
import app.phone.ErrorHandlerLambda
import app.phone.GroupListErrorHandler
import app.phone.GroupSelectClickListener
import app.phone.GroupToggleClickListener
import app.phone.ModifyGroupCoroutine
import app.phone.NewGroupClick
import app.phone.PhoneChildClickListener
import app.phone.PhoneGroupListCoroutine2
import app.phone.ScopeErrorLogger2
import util.ToastUtils
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.setVisible

/**
 * 功能：云手机分组管理入口。
 */
class PhoneGroupManagerActivity : BasicTitleVBActivity<ActivityPhoneGroupManagerBinding>() {
    /**
     * Read by refreshCheckedInstances to rebuild the selection; nothing in this class fills it.
     */
    val groups = ArrayList<PhoneGroupExpandInfo>()
    /**
     * Snapshot rebuilt by refreshCheckedInstances; the move button sends these instances' codes
     * joined by commas and does nothing while the list is empty.
     */
    val checkedInstances = ArrayList<PhoneInstance>()
    /**
     * Kept so that a later drag or onDestroy can cancel the action before it runs.
     */
    var dragRunnable: ActionRunnable? = null
    /**
     * While true, getMovementFlags returns 0 and onMove returns false, so no drag can start or
     * swap rows.
     */
    var dragLocked = false

    /**
     * Registered as a property initializer so the contract exists before the activity starts. Only
     * RESULT_OK refreshes here, and returning from the move screen also triggers onResume, which
     * refreshes again.
     */
    val moveLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewBind.page.refreshing()
        }
    }
    override fun onDestroy() {
        // Stops the delayed drag action from running against a destroyed activity.
        dragRunnable?.let { mViewBind.root.removeCallbacks(it) }
        dragRunnable = null
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Also covers the first display, so onContentInit only wires up the refresh handler and
        // never loads the list itself.
        mViewBind.page.refreshing()
    }
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        // An empty code means manage mode. For example, start3(ctx, "") opens "分组管理" with the
        // new-group action, while start3(ctx, "abc") opens "更换分组" without it.
        val phoneCode = intent.getStringExtra("params_key_phone_code").orEmpty()
        title(if (phoneCode.isEmpty()) "分组管理" else "更换分组")
        if (phoneCode.isEmpty()) {
            rightText("新建分组", NewGroupClick(this))
        }
        mViewBind.tvMoveGroup.setVisible(phoneCode.isEmpty())
        mViewBind.tvMoveGroup.setOnClickAction {
            if (checkedInstances.isEmpty()) return@setOnClickAction
            moveLauncher.launch(Intent(this, PhoneGroupMoveActivity::class.java).apply {
                putExtra("extra_instance_codes", checkedInstances.joinToString(",") { it.instanceCode })
            })
        }
        mViewBind.rvGroups.apply {
            // bindGroup rebinds rows in place on expand, tick or rename, and item animations are
            // turned off here.
            itemAnimator = null
            linear().setup {
                addType<PhoneGroupExpandInfo>(R.layout.item_phone_group_manager)
                onBind {
                    val item = getBindingOrNull<ItemPhoneGroupManagerBinding>()
                    if (item != null) {
                        bindGroup(item, getModel(), phoneCode)
                    }
                }
                // Reordering is attached only in manage mode, so in change-group mode rows cannot
                // be dragged.
                if (phoneCode.isEmpty()) {
                    setItemTouchHelper(ItemTouchHelper(DragCallback()))
                }
            }
        }
        mViewBind.page.setRv(mViewBind.rvGroups)
        // The whole list arrives from one refresh request, so there is no next page to load.
        mViewBind.page.setEnableLoadMore(false)
        mViewBind.page.onRefresh {
            // Runs in the activity's network lifecycle scope, and failures go to
            // GroupListErrorHandler.
            this@PhoneGroupManagerActivity.scopeNetLife { PhoneGroupListCoroutine2(this@PhoneGroupManagerActivity)() }
                .catch(GroupListErrorHandler(this@PhoneGroupManagerActivity))
        }
    }



    /**
     * Renders one group header and its nested instance list. It is called again on the same
     * binding after a toggle or a rename, so the view follows the mutated model without a full
     * refresh.
     */
    fun bindGroup(item: ItemPhoneGroupManagerBinding, group: PhoneGroupExpandInfo, phoneCode: String) {
        val manageable = phoneCode.isEmpty()
        // With 2 of 3 instances ticked the header reads "Name (2/3)" and the box stays unticked;
        // with 3/3 it is ticked. An empty group shows "(0/0)" and stays unticked because of the
        // isNotEmpty check.
        val checkedCount = group.instanceList.count { it.isChecked }
        val checkAll = group.instanceList.isNotEmpty() && checkedCount == group.instanceList.size
        item.tvName.text = "${group.name} ($checkedCount/${group.instanceList.size})"
        item.cbSelect.setVisible(manageable)
        item.cbSelect.isChecked = checkAll
        // The group with groupId 0 cannot be edited or deleted, and DragCallback also refuses to
        // move it.
        item.ivEdit.setVisible(manageable && group.groupId != 0)
        item.ivDelete.setVisible(manageable && group.groupId != 0)
        item.tvExpand.setVisible(manageable)
        item.tvExpand.text = if (group.isCustomerExpand) "收起" else "展开"
        item.ivArrow.setVisible(manageable)
        item.ivArrow.rotation = if (group.isCustomerExpand) 90f else 0f
        item.rvChild.setVisible(manageable && group.isCustomerExpand)
        // A fresh adapter is set up on every bind, and its models are the group's own
        // instanceList, even while the child list is hidden.
        item.rvChild.apply {
            itemAnimator = null
            linear().setup {
                addType<PhoneInstance>(R.layout.item_phone_select_child)
                onBind {
                    val child = getBindingOrNull<ItemPhoneSelectChildBinding>()
                    if (child != null) {
                        val instance = getModel<PhoneInstance>()
                        child.tvName.text = instance.userInstanceName
                        child.tvMsg.text = "ID:${instance.id}  剩余：${ToastUtils.formatTime(instance.surplusTime)}"
                        child.tvStatus.hide()
                        ImageLoader.load(child.ivIcon, instance)
                        // The selected state mirrors the instance's isChecked flag so the row
                        // drawable shows the tick state.
                        child.clChildRoot.isSelected = instance.isChecked
                        child.clChildRoot.setOnClickListener(
                            PhoneChildClickListener(instance, child, this@PhoneGroupManagerActivity, item, group, phoneCode)
                        )
                    }
                }
            }.models = group.instanceList
        }
        item.cbSelect.setOnClickListener(GroupSelectClickListener(item, group, this, phoneCode))
        // Flips the expand flag on the model and re-runs bindGroup; the header, the text and the
        // arrow all share this toggle.
        val toggle = {
            group.isCustomerExpand = !group.isCustomerExpand
            bindGroup(item, group, phoneCode)
        }
        item.clGroup.setOnClickListener(GroupToggleClickListener(manageable, toggle, this, group, phoneCode))
        item.tvExpand.setOnClickListener { toggle() }
        item.ivArrow.setOnClickListener { toggle() }
        item.ivEdit.setOnClickAction {
            CommonDialogs.showSaveDialog(this, "编辑分组", group.name, "请输入分组名称") { name ->
                saveGroup(this, name, group.groupId.toString()){
                    group.name = name
                    bindGroup(item, group, phoneCode)
                }
            }
        }
        item.ivDelete.setOnClickAction {
            CommonDialogs.showConfirmDialog(
                this,
                0,
                "确定删除分组",
                "删除分组后，组内设备会归入未分组。",
                positiveCallBack = { scopeDialog(block = DeleteGroupCoroutine(this, group)).catch(ScopeErrorLogger2) }
            )
        }
    }

    /**
     * Rebuilds the selection from every group's instances in list order, and enables the move
     * button only when at least one instance is ticked.
     */
    fun refreshCheckedInstances() {
        checkedInstances.clear()
        checkedInstances.addAll(groups.flatMap { it.instanceList }.filter { it.isChecked })
        mViewBind.tvMoveGroup.isEnabled = checkedInstances.isNotEmpty()

    }

    companion object Navigator{
        /**
         * Exposes the companion to Java as a static field.
         */
        @JvmField
        val navigator: Navigator = this

        fun start(context: Context, phoneCode: String) = start3(context, phoneCode)

        fun start3(context: Context, phoneCode: String) {
            context.startActivity(Intent(context, PhoneGroupManagerActivity::class.java).apply {
                putExtra("params_key_phone_code", phoneCode)
            })
        }


        /**
         * A drag start scales the row to 1.02 and fades it to 0.96 over 120 ms, and a drop resets
         * both to 1. Elevation (dp8 or 0) and translationZ are set at once, without animation.
         */
        @JvmStatic
        fun animateSelection(activity: PhoneGroupManagerActivity,itemView: View?, selected: Boolean) {
            itemView?.apply {
                val elevation = if (selected) activity.resources.getDimension(R.dimen.dp8) else 0f
                animate()
                    .scaleX(if (selected) 1.02f else 1f)
                    .scaleY(if (selected) 1.02f else 1f)
                    .alpha(if (selected) 0.96f else 1f)
                    .setDuration(120)
                    .start()
                this.elevation = elevation
                translationZ = elevation
            }
        }

        /**
         * The empty-string defaults let callers omit the group id or phone code. onSaved is handed
         * to ModifyGroupCoroutine, and errors go to ErrorHandlerLambda.
         */
        @JvmStatic
        fun saveGroup(
            activity: PhoneGroupManagerActivity,
            name: String="",
            groupId: String="",
            phoneCode: String="",
            onSaved: (() -> Unit)? = null,
        ) {
            activity.scopeDialog { with(ModifyGroupCoroutine(onSaved, phoneCode, activity, name, groupId)) { invoke() } }
                .catch(ErrorHandlerLambda)
        }
    }


    inner class DragCallback : DefaultItemTouchCallback() {
        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (dragLocked) return false
            // Dropping onto a row that is not a group, or onto the groupId 0 row, refuses the
            // swap, so that row keeps its position.
            val targetGroup = (target as? BindingAdapter.BindingViewHolder)?._data as? PhoneGroupExpandInfo
            if (targetGroup == null) return false
            return targetGroup.groupId != 0 && super.onMove(recyclerView, source, target)
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if (dragLocked) return 0
            val group = (viewHolder as? BindingAdapter.BindingViewHolder)?._data as? PhoneGroupExpandInfo
            // Only real groups may move, and only up or down; the swipe flags are 0, so rows can
            // never be swiped away.
            return makeMovementFlags(
                if (group == null || group.groupId == 0) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

        override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
            // 每次拖动都重新计时，停止拖动 500ms 后才执行
            dragRunnable?.let { mViewBind.root.removeCallbacks(it) }
            // The previous action is removed before the replacement is posted, so only the last
            // one runs. For example, moves at 0 ms and 300 ms fire a single action at 800 ms.
            dragRunnable =ActionRunnable(this@PhoneGroupManagerActivity,6)
            mViewBind.root.postDelayed(dragRunnable, 500)
        }

        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(holder, actionState)
            // Only the start of a drag lifts the row; clearView undoes the lift after a drop or a
            // cancel.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                animateSelection(this@PhoneGroupManagerActivity,holder?.itemView, true)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            animateSelection(this@PhoneGroupManagerActivity,viewHolder.itemView, false)
        }
    }

}
