/*
 * Shows the user's device instances in a list where they can filter by name, check items, copy
 * IDs, batch-rename and change the sort order. requestPhoneList fetches the list from the server
 * and copies earlier check flags onto the new items. It then replaces instances and calls
 * refreshSelectState. That call rebuilds selectedInstances and the select-all box. The copy and
 * rename buttons read selectedInstances, so they act on whatever the last refreshSelectState call
 * saw.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.decoder.AppUtils
import app.phone.PhoneManagerAllCheckListener
import app.phone.SortDialogLauncher
import app.phone2.multiSelectBindPhoneStyle
import app.phone2.setOnClickAction
import app.ui2.CommonDialogs
import util.ToastUtils
import com.drake.brv.utils.setModels
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.MenuCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneManagerBinding
import com.sjyaz.qygf.R

class PhoneManagerActivity : BasicTitleVBActivity<ActivityPhoneManagerBinding>() {
    /**
     * Full list from the last fetch; name filtering changes only the models shown, never this
     * list.
     */
    var instances: List<PhoneInstance> = ArrayList()
    /**
     * Derived snapshot of checked items, rebuilt only by refreshSelectState.
     */
    var selectedInstances=emptyList<PhoneInstance>()
    /** 当前排序，空则不传排序参数 */
    var sortOrder: String = ""

    var sortMenus = arrayListOf(
        MenuCheckBean(0, "按设备时长升序", "ASC", true),
        MenuCheckBean(0, "按设备时长降序", "DESC", false),
    )

    fun refreshSelectState() {
        selectedInstances=instances.filter { it.isChecked}
        // Select-all is ticked only when every item is checked and there is at least one: 3 of 3
        // gives true, while 0 of 0 gives false, so an empty list never shows it ticked.
        val isAllSelected = (selectedInstances.size ==instances.size) && selectedInstances.isNotEmpty()
        mViewBind.cbAll.isChecked = isAllSelected
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("设备管理")
        rightIcon(R.drawable.ic_phone_sort, SortDialogLauncher(this))

        mViewBind.run {
            requestPhoneList()
            rvList.multiSelectBindPhoneStyle(scene = "", onSelectChangeCallBack = {
                refreshSelectState()
            })

            tvCopyId.setOnClickAction {
                if(selectedInstances.isEmpty()){
                    ToastUtils.showShort("请选择设备")
                    return@setOnClickAction
                }
                // IDs are joined with single spaces, so ids a, b and c copy as "a b c".
                val sb=selectedInstances.joinToString(separator = " ") { it.id }
                ToastUtils.copyText(this@PhoneManagerActivity,sb)
                ToastUtils.showShort("复制成功")
            }

            tvModifyName.setOnClickAction {
                if(selectedInstances.isEmpty()){
                    ToastUtils.showShort("请选择设备")
                    return@setOnClickAction
                }
                val modifyNameTip = getString(R.string.phone_modify_name_tip)
                CommonDialogs.showModifyGroupDialog(this@PhoneManagerActivity,"请输入备注名","","请输入备注名称","修改",modifyNameTip){
                    // All selected codes go in one comma-separated query value, and it is the name
                    // typed into the dialog; on success the list is fetched again.
                    val selectCodes  =   selectedInstances.joinToString(",") { it.instanceCode }
                    scopeDialog {
                        Post<MutableList<EmptyBean>>("/order/batch-save-instance-notes"){
                            addQuery("instanceCode", selectCodes)
                            addQuery("name",it)
                        }.await()
                        ToastUtils.showShort("修改成功")
                        requestPhoneList()
                    }.catch {
                        AppUtils.catchNetError(this,it)
                    }
                }
            }

            etContent.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val keyword = s.toString()
                    // Nothing happens before the first fetch fills instances; an empty keyword
                    // brings back the full list.
                    if(instances.isNotEmpty()){
                        if (keyword.isEmpty()) {
                            rvList.setModels(instances)
                        } else {
                            // The match is a plain case-sensitive substring test on
                            // userInstanceName.
                            val filtered = instances.filter { it.userInstanceName.contains(keyword) }
                            rvList.setModels(filtered)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })


            cbAll.setOnCheckedChangeListener( PhoneManagerAllCheckListener(this@PhoneManagerActivity))


        }
    }


    fun requestPhoneList(){
        mViewBind.state.onRefresh {
            mViewBind.state.scopeNetLife {
                val list: List<PhoneInstance> = Post<MutableList<PhoneInstance>>("order/customer-instance-data"){
                    // The sort parameter is sent only when sortOrder is non-empty, so the server's
                    // default order applies until a sort is chosen.
                    if (sortOrder.isNotEmpty()) {
                        addQuery("sort", sortOrder)
                    }
                }.await()
                // 刷新后保留原有的勾选状态
                if (instances.isNotEmpty()) {
                    // Old flags are carried over only if something was checked. A match needs both
                    // the same id and the same name, so a device whose name just changed in a
                    // batch rename comes back unchecked.
                    val checked =instances.firstOrNull { it.isChecked }
                    if(checked != null){
                        instances.forEach { se ->
                            list.firstOrNull { it.id == se.id &&(it.userInstanceName==se.userInstanceName)}?.let {
                                it.isChecked=se.isChecked
                            }
                        }
                    }
                }
                // Assigned after the merge so refreshSelectState below counts the carried-over
                // flags.
                instances = list
                if(instances.isEmpty()){
                    mViewBind.state.showEmpty()
                }else mViewBind.state.showContent()
                mViewBind.rvList.setModels(instances)
                refreshSelectState()
            }.catch {
                // On failure the old instances stay as they were and the error state is shown.
                mViewBind.state.showError()
                handleError(it)
            }
        }.showLoading()
    }

    companion object
}
