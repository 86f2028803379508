/*
 * Lets the user pick phone instances from grouped, expandable lists and submit them for a cache
 * clear, then polls the task results until none reports status 3. The outer list binds one row per
 * group, and each group row sets up its own inner list of instances. Tapping an instance flips its
 * checked flag, updates selectedInstances and the group checkbox, then calls refreshSelectState to
 * sync the select-all box, the confirm button and the tip. The confirm action sends the selected
 * instance codes, waits, and repeatedly queries the returned task codes inside a dialog scope.
 */
package com.lormevio.qygf.ui.act

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneTask
import com.lormevio.qygf.bean.res.PhoneTaskResult
import com.lormevio.qygf.databinding.ActivityPhoneCacheClearBinding
import com.lormevio.qygf.databinding.ItemPhoneCacheClearChildBinding
import com.lormevio.qygf.databinding.ItemPhoneCacheClearGroupBinding
import com.sjyaz.qygf.R
import app.phone.CacheClearErrorHandler
import app.phone.CheckedChangeListener
import app.phone.GroupListLoader
import app.phone.PhoneGroupCheckListener
import app.phone2.highlightKeywords
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone2.show
import app.checklink.loadPhoneIcon
import kotlinx.coroutines.delay
import util.dp
import util.formatDuration
import com.lormevio.qygf.net.error.catchResError
import util.toast

class PhoneCacheClearActivity : BasicTitleVBActivity<ActivityPhoneCacheClearBinding>() {

    /**
     * Read by refreshSelectState to decide the select-all box, so it must hold the same group
     * objects whose instances the rows mark as checked.
     */
    var groupList: List<PhoneGroupExpandInfo> = mutableListOf()
    /**
     * Instances the user has ticked, in tap order; its emptiness gates the confirm action and
     * drives the tip text.
     */
    var selectedInstances = mutableListOf<PhoneInstance>()

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("清理缓存")

        // The select-all box hands its changes to CheckedChangeListener, which gets this activity
        // and the root binding.
        mViewBind.cbAll.setOnCheckedChangeListener(CheckedChangeListener(this, mViewBind, 0))

        mViewBind.rvGroups.linear().setup {
            addType<PhoneGroupExpandInfo>(R.layout.item_phone_cache_clear_group)
            onBind {
                val binding = getBindingOrNull<ItemPhoneCacheClearGroupBinding>() ?: return@onBind
                val model = getModel<PhoneGroupExpandInfo>()

                // Only the expanded case is handled here: the child list is shown and the arrow
                // turned 90 degrees.
                if (model.isCustomerExpand){
                    binding.rvChild.show()
                    binding.ivArrow.rotation = 90f
                }
                binding.tvName.text = "${model.name}(${model.num})"
                binding.cbSelect.isChecked = model.isSelected

                // Aliases captured before the inner adapter, whose onBind shadows binding and
                // model with the child row's values.
                val groupModel = model
                val groupBinding = binding
                binding.rvChild.linear().setup {
                    addType<PhoneInstance>(R.layout.item_phone_cache_clear_child)
                    onBind {
                        val binding = getBindingOrNull<ItemPhoneCacheClearChildBinding>() ?: return@onBind
                        val model = getModel<PhoneInstance>()

                        binding.tvName.text = model.userInstanceName
                        binding.ivIcon.loadPhoneIcon(model)
                        binding.tvId.text = model.id
                        binding.clChildRoot.isSelected = model.isChecked
                        val initTime = formatDuration(model.surplusTime)
                        val avctTime = "剩余:%s".format(initTime)
                        binding.tvMsg.text = avctTime
                        if (model.surplusTime < 86400){//一天
                            binding.tvMsg.highlightKeywords(avctTime, listOf(initTime), getColor(R.color.color_ff0000))
                        }

                        // Stays empty with a transparent background when no status check below
                        // matches.
                        var textRes : String = ""
                        var bgColor = R.color.transparent
                        when {
                            model.isStatusAuth() -> {
                                textRes = model.statusAuthTxt
                                bgColor = R.color.color_3e77f6
                            }
                            model.isStatusMaintenance() -> {
                                textRes = "维护中"
                                bgColor = R.color.color_15a767
                            }
                            model.isStatusRecycle() -> {
                                textRes = "休眠中"
                                bgColor = R.color.color_ef9014
                            }
                            model.isStatusError() -> {
                                textRes = "异常"
                                bgColor = R.color.color_f63e3e
                            }
                            model.isStatusChanging() -> {
                                textRes = "更换中"
                                bgColor = R.color.color_bb51d5
                            }
                            model.isStatusReset() -> {
                                textRes = "重置中"
                                bgColor = R.color.color_1473ef
                            }
                            model.isStatusRestart() -> {
                                textRes = "重启中"
                                bgColor = R.color.color_1473ef
                            }
                        }

                        // Disabled instances get a fully desaturated icon and a status badge; the
                        // else branch resets both because recycled rows keep the previous row's
                        // view state.
                        if (model.isDisableForClear()){
                            binding.clChildRoot.isEnabled = false
                            val matrix = ColorMatrix().apply { setSaturation(0f) }
                            val filter = ColorMatrixColorFilter(matrix)
                            binding.ivIcon.colorFilter = filter

                            binding.tvStatus.visibility = View.VISIBLE
                            binding.tvStatus.text = textRes

                            val bg = DrawableCreator.Builder().setSolidColor(getColor(bgColor))
                                .setCornersRadius(10f.dp(),0f,0f,10f.dp())
                                .build()
                            binding.tvStatus.background = bg
                        }else{
                            binding.clChildRoot.isEnabled = true
                            binding.ivIcon.colorFilter = null
                            binding.tvStatus.visibility = View.GONE
                        }

                        binding.clChildRoot.setOnClickAction {
                            // The new selected state is the inverse of the row root's current
                            // state, and the model's isChecked is then copied from it.
                            binding.clChildRoot.isSelected = !binding.root.isSelected
                            model.isChecked = binding.clChildRoot.isSelected
                            if (model.isChecked){
                                selectedInstances.add(model)
                            }else{
                                selectedInstances.remove(model)
                            }

                            // The group box is checked only when every sub-item is either disabled
                            // for clearing or checked; a null entry fails both tests and keeps it
                            // unchecked. Since a PhoneGroupCheckListener is attached at bind time,
                            // a real change of state here also invokes it.
                            groupBinding.cbSelect.isChecked = groupModel.itemSublist.all { it?.isDisableForClear() == true || it?.isChecked == true }

                            refreshSelectState()
                        }
                    }

                }.models = model.instanceList

                // Attached after cbSelect is set from the model, so that initial assignment does
                // not reach this new listener.
                binding.cbSelect.setOnCheckedChangeListener(PhoneGroupCheckListener(model, this@PhoneCacheClearActivity, binding))
            }
        }

        // Each loading pass runs GroupListLoader in a lifecycle-bound network scope, and any
        // failure goes to CacheClearErrorHandler; showLoading with refresh starts the first pass.
        mViewBind.state.onLoading {
            scopeNetLife { GroupListLoader(this@PhoneCacheClearActivity).load(this) }
                .catch(CacheClearErrorHandler(this@PhoneCacheClearActivity))

        }.showLoading(refresh = true)


        mViewBind.tvConfirm.setOnClickAction {
            // Guards the request so an empty instance_id query is never sent.
            if (selectedInstances.isEmpty()){
                "请选择设备".toast()
                return@setOnClickAction
            }

            scopeDialog {
                val dataNew = Post<List<PhoneTask>>("order/new-clear-cache") {
                    // Instance codes are joined with commas, so two instances with codes a and b
                    // give "a,b".
                    addQuery("instance_id", selectedInstances.joinToString(",") { it.instanceCode })
                }.await()


                // Gives the server two seconds before the first status query.
                delay(2_000L)

                var newList = Post<List<PhoneTaskResult>>("order/get-clear-cache-task") {
                    addQuery("task_code", dataNew.joinToString(",") { it.taskCode })
                }.await()

                // Re-queries every two seconds with the same task codes from the first response
                // for as long as any result still has status 3; the completion toast shows only
                // after no result has it.
                while (newList.any { it.status == 3 }) {
                    delay(2_000L)

                    newList = Post<List<PhoneTaskResult>>("order/get-clear-cache-task") {
                        addQuery("task_code", dataNew.joinToString(",") { it.taskCode })
                    }.await()
                }

                "清理完成".toast()
            }.catch {
                // A failure in any of the three requests ends the scope and is handled here
                // instead of showing the completion toast.
                catchResError(it)
            }
        }

    }

    fun refreshSelectState() {
        // Checked only when every instance in every group is disabled or checked; an empty
        // groupList passes all and checks the box. A real state change also triggers the listener
        // set in onContentInit.
        mViewBind.cbAll.isChecked = groupList.all { it.instanceList.all { it.isDisableForClear() || it.isChecked } }

        mViewBind.tvConfirm.isEnabled = selectedInstances.isNotEmpty()

        updateSelectedTip()
    }

    fun updateSelectedTip(){
        // Shows the count of selected instances and hides the tip when nothing is selected.
        mViewBind.tvTip.text = "已选%s台".format(selectedInstances.size)
        mViewBind.tvTip.setVisible(selectedInstances.isNotEmpty())
    }

    companion object
}
