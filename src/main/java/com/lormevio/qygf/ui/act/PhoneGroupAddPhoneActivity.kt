/*
 * Lets the user pick devices to add to a phone group: it loads the device list into a multi-select
 * recycler, tracks which items are checked, and saves the choice under the group name and id from
 * the launching intent. requestPhoneList fills `phones` and rebinds the list. Each swipe selection
 * or select-all tap runs updateCheckState, which rebuilds `selectedPhones` and sets the select-all
 * text and the confirm button. start writes the two extras that the confirm action reads back;
 * without them, both become empty strings.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.phone.GroupSaveLoader
import app.phone.NetErrorCatchHandler
import app.phone.PhoneGroupAddLambda
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setModels
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.MenuCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneGroupAddPhoneBinding
import com.sjyaz.qygf.R
import app.phone2.multiSelectBindPhoneStyle
import app.phone2.setOnClickAction

/**
 * @describe 添加设备
 */
class PhoneGroupAddPhoneActivity :
    BasicTitleVBActivity<ActivityPhoneGroupAddPhoneBinding>() {

    companion object {
        val navigator: Companion get() = this

        fun start(context: Context, groupName: String, groupId: String) {
            context.startActivity(
                Intent(context, PhoneGroupAddPhoneActivity::class.java)
                    .putExtra("params_key_phone_group_name", groupName)
                    .putExtra("params_key_phone_group_id", groupId)
            )
        }
    }

    private var phones: List<PhoneInstance> = listOf()
    /**
     * Starts as the same empty list and is only a snapshot rebuilt by updateCheckState, so it goes
     * stale if isChecked changes without that call.
     */
    private var selectedPhones: List<PhoneInstance> = phones

    val sortMenuItems = arrayListOf(
        MenuCheckBean(0, "按设备时长升序", "ASC", true),
        MenuCheckBean(0, "按设备时长降序", "DESC")
    )

    private fun updateCheckState() {
        selectedPhones = phones.filter { it.isChecked }
        // The isNotEmpty check keeps an empty device list from showing select-all as checked, even
        // though 0 equals 0.
        val isSelectAll = selectedPhones.size == phones.size && selectedPhones.isNotEmpty()
        val count = selectedPhones.size
        val isAllFalse = count == 0
        // For example, with 3 checked the label reads "全选(已选3台)". With none checked the confirm
        // button is also disabled below.
        mViewBind.cbAll.text = when (isAllFalse) {
            true -> "全选"
            else -> "全选(已选${count}台)"
        }
        mViewBind.cbAll.isChecked = isSelectAll
        mViewBind.tvConfirm.isEnabled = !isAllFalse
    }

    override fun onContentInit(savedInstanceState: Bundle?) {

        statusBarMode(false)

        title("添加设备")
        // The sort menu reloads the list with the picked order.
        rightIcon(R.drawable.ic_phone_sort, PhoneGroupAddLambda(this))

        //创建滑动多选
        mViewBind.rvList.multiSelectBindPhoneStyle("") {
            updateCheckState()
        }

        mViewBind.tvConfirm.setOnClickAction {
            // Builds the instance codes as one comma-separated string, such as "a,b,c" for three
            // selected devices.
            val checkPhonesCode = selectedPhones.joinToString(separator = ",") { it.instanceCode }
            val groupPhoneName = intent.getStringExtra("params_key_phone_group_name").orEmpty()
            val groupPhoneId = intent.getStringExtra("params_key_phone_group_id").orEmpty()

            scopeDialog {
                GroupSaveLoader(this@PhoneGroupAddPhoneActivity, groupPhoneName, groupPhoneId, checkPhonesCode).save(this)
            }.catch(NetErrorCatchHandler)
        }
        // An empty sort adds no sort query, so the first load uses the endpoint's own order.
        requestPhoneList("")
        //全选
        mViewBind.cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only a tap by the user checks or clears every device.
            if (buttonView.isPressed) {
                // updateCheckState sets cbAll.isChecked itself, and the isPressed check above
                // keeps that from checking or clearing the whole list again.
                phones.forEach { it.isChecked = isChecked }
                mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                updateCheckState()
            }
        }
    }

    fun requestPhoneList(sort: String) {
        // Registers the loader, which showLoading then starts. Later refreshes of the state view
        // rerun it with the same sort.
        mViewBind.state.onRefresh {
            mViewBind.state.scopeNetLife {

                val localPhones = Post<MutableList<PhoneInstance>>("order/customer-instance-data") {
                    if (sort.isNotEmpty()) addQuery("sort", sort)
                }.await()

                // keep the checked state of devices that are still in the new list
                if (phones.isNotEmpty()) {
                    // A device counts as the same only if both id and userInstanceName match. For
                    // example, an old checked id 5 named "A" stays checked if the new list has id
                    // 5 "A", but loses its check if it was renamed.
                    if (phones.firstOrNull { f -> f.isChecked } != null) {
                        phones.forEach { old ->
                            localPhones.firstOrNull { it.id == old.id && it.userInstanceName == old.userInstanceName }
                                ?.run { isChecked = old.isChecked }
                        }
                        phones = localPhones
                    } else {
                        phones = localPhones
                    }

                } else {
                    phones = localPhones
                }

                if (phones.isEmpty()) mViewBind.state.showEmpty() else mViewBind.state.showContent()
                mViewBind.rvList.setModels(phones)
                updateCheckState()
            }.catch {
                mViewBind.state.showError()
                handleError(it)
            }
        }.showLoading()
    }
}
