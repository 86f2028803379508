/*
 * Lists the user's cloud phones so they can be picked as targets for installing or uploading the
 * cloud-space file that arrives as JSON in the launching Intent's "record" extra. Title-bar icons
 * and the status-help label open popup menus behind a dimming mask. Group and sort picks come back
 * through onItemUpdate, which stores the chosen id and triggers the state view's refresh; the
 * refresh fetches, sorts and binds the list. The install button passes checked phones' instance
 * codes to CloudSpaceFileInstallHelper and marks them in progress locally. The helper's static
 * result callback is set on init and cleared in onDestroy.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import util.px
import app.ext.sortByName
import util.toCountDownText
import util.toast
import app.checklink.loadGrade
import app.phone.CloudSpacePhoneCheckListener
import app.phone.initDataCoroutine
import app.phone.PhoneItemClickListener
import app.phone.UploadTaskResultHandler
import app.phone2.getPhoneListByGroupId
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone2.hide
import app.phone2.show
import app.ui.ItemUpdateCallback
import app.ui.MenuItem
import app.ui.PopMenuItemImpl
import app.ui.PopupMenuDialog
import com.lormevio.qygf.utils.CloudSpaceFileInstallHelper
import app.ui2.GsonUtil
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneManagerForFileBinding
import com.lormevio.qygf.databinding.ItemPhoneManagerForCloudSpaceBinding
import com.sjyaz.qygf.R

/**
 * Implements ItemUpdateCallback so the group and sort popup menus can report the chosen item back
 * to this activity.
 */
class CloudSpacePhoneManagerActivity :
    BasicTitleVBActivity<ActivityPhoneManagerForFileBinding>(),
    ItemUpdateCallback {
    companion object {
        /** Picks the phones to install the cloud-space file [record] on. */
        fun launch(context: Context, record: CloudSpaceFileRecord) {
            context.startActivity(
                Intent(context, CloudSpacePhoneManagerActivity::class.java).putExtra("record", GsonUtil.toJson(record))
            )
        }

        /**
         * Returns null when the intent or its "record" extra is missing, and parses the JSON again
         * on every call, so callers each get their own decoded record.
         */
        fun getRecordFromIntent(intent: Intent?): CloudSpaceFileRecord? {
            return intent?.getStringExtra("record")?.let { str ->
                GsonUtil.gson.fromJson<CloudSpaceFileRecord>(
                    str,
                    object : TypeToken<CloudSpaceFileRecord>() {}.type
                )
            }
        }

        /**
         * menuType is 0 for groups, 1 for sorting and 2 for the status legend, and it also makes
         * each menu's fragment tag distinct. The mask shown here is hidden only by the
         * "PopupDismissed" fragment result listener registered in onContentInit.
         */
        fun showPopupMenu(
            that: CloudSpacePhoneManagerActivity,
            menuType: Int,
            anchorView: View,
            width: Int,
            yOffset: Int,
            items: List<MenuItem>
        ) {
            that.mViewBind.vMask.show()
            // getLocationOnScreen fills the array with x then y in screen coordinates, which the
            // dialog uses to place itself relative to the anchor.
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val anchorX = location[0]
            val anchorY = location[1]
            PopupMenuDialog(
                menuType, items,
                anchorX, anchorY, width, yOffset
            ).show(that.supportFragmentManager, "PopupMenu_$menuType")
        }

    }

    /**
     * Empty means no group filter: the refresh then loads every phone from
     * "order/customer-instance-data" instead of calling getPhoneListByGroupId.
     */
    private var selectedGroupId = ""
    /**
     * Matches a menuId in sortItems; "1" is the default and is also the only item created checked.
     */
    private var sortId = "1"
    private var sortItems = arrayListOf<MenuItem>(
        PopMenuItemImpl("1", "设备时长升序", 0, true),
        PopMenuItemImpl("2", "设备时长降序", 0, false),
        PopMenuItemImpl("3", "设备名称升序", 0, false),
        PopMenuItemImpl("4", "设备名称降序", 0, false)
    )

    /**
     * Every entry has id "-1" and none starts checked; onItemUpdate handles only types 0 and 1, so
     * picks from this menu (type 2) change no state here.
     */
    private var statusItems = arrayListOf<MenuItem>(
        PopMenuItemImpl("-1", "维护中", R.drawable.ic_phone_manage_status_remaintain, false),
        PopMenuItemImpl("-1", "休眠中", R.drawable.ic_phone_manage_status_recycle, false),
        PopMenuItemImpl("-1", "设备异常", R.drawable.ic_phone_manage_status_error, false),
        PopMenuItemImpl("-1", "更换中", R.drawable.ic_phone_manage_status_change, false),
        PopMenuItemImpl("-1", "重启中", R.drawable.ic_phone_manage_status_restart, false),
        PopMenuItemImpl("-1", "授权中", R.drawable.ic_phone_manage_status_authing, false),
        PopMenuItemImpl("-1", "被授权中", R.drawable.ic_phone_manage_status_authed, false)
    )
    var groupItems = ArrayList<MenuItem>()
    /**
     * Holds the last loaded list, and the install button reads check marks from these objects, so
     * each refresh replaces both the list and the current selection.
     */
    var phoneList: MutableList<PhoneInstance> = mutableListOf()
    /**
     * Type 0 is a group pick and type 1 a sort pick; any other type is ignored. showLoading(true)
     * fires the onRefresh block, which reloads using the new id.
     */
    override fun onItemUpdate(type: Int, item: MenuItem) {
        when (type) {
            0 -> {
                selectedGroupId = item.menuId
                mViewBind.state.showLoading(true)
            }

            1 -> {
                sortId = item.menuId
                mViewBind.state.showLoading(true)
            }
        }
    }


    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("设备管理")
        // The popup menus report their closing, which hides the mask shown behind them.
        supportFragmentManager.setFragmentResultListener("PopupDismissed", this) { _, _ -> mViewBind.vMask.hide() }

        val selIv = ImageView(this)
        selIv.setImageResource(R.drawable.ic_cloud_space_group)
        val sortIv = ImageView(this)
        sortIv.setImageResource(R.drawable.ic_cloud_space_sort)
        val iconMargin = 10.px
        selIv.setPadding(0, 0, iconMargin, 0)
        sortIv.setPadding(0, 0, iconMargin, 0)
        this.addRightView(selIv) {//添加分组切换弹窗
            showPopupMenu(this, 0, selIv, 78.px, 5.px, groupItems)
        }
        this.addRightView(sortIv) {//添加排序弹窗
            showPopupMenu(this, 1, selIv, 20.px, 5.px, sortItems)
        }
        mViewBind.tvListStatusQuestion.setOnClickAction {//根据不同的点击按钮来出现不同的弹窗
            showPopupMenu(this, 2, mViewBind.tvListStatusQuestion, 80.px, 0, statusItems)
        }
        mViewBind.state
            .onRefresh {
                scope {
                    phoneList = if (selectedGroupId.isEmpty()) {
                        Post<MutableList<PhoneInstance>>("order/customer-instance-data").await()
                    } else {
                        getPhoneListByGroupId(selectedGroupId, true)
                    }
                    // An empty result shows the empty state and skips both sorting and binding, so
                    // the RecyclerView keeps whatever models it held before.
                    if (phoneList.isEmpty()) {
                        showEmpty()
                    } else {
                        // Sorts in place by sortId. For example, surplusTime values 30, 10, 20
                        // become 10, 20, 30 under "1" and 30, 20, 10 under "2". An id outside "1"
                        // to "4" keeps the server order.
                        when (sortId) {
                            "1" -> {
                                if (phoneList.size > 1) {
                                    phoneList.sortWith { a, b ->
                                        compareValues(a.surplusTime, b.surplusTime)
                                    }
                                }
                            }//设备时长升序

                            "2" -> {
                                if (phoneList.size > 1) {
                                    phoneList.sortWith { a, b ->
                                        compareValues(b.surplusTime, a.surplusTime)
                                    }
                                }
                            }

                            "3" -> {
                                phoneList.sortByName()
                            }

                            "4" -> {
                                // Descending by name is made by sorting ascending and then
                                // reversing the whole list.
                                phoneList.sortByName()
                                phoneList.reverse()
                            }
                        }
                        showContent()
                        mViewBind.rvList.setModels(phoneList)
                    }
                }

            }
            .showLoading(true)

        mViewBind.rvList.linear().setup {
            addType<PhoneInstance>(R.layout.item_phone_manager_for_cloud_space)
            onBind {
                // Rows whose binding cannot be obtained are left unbound instead of throwing.
                val vb = getBindingOrNull<ItemPhoneManagerForCloudSpaceBinding>() ?: return@onBind
                val phone = getModel<PhoneInstance>()
                vb.tvName.text = phone.userInstanceName
                vb.tvId.text = "ID:${phone.id}"
                vb.tvTime.text =
                    context.getString(R.string.phone_count_down_time2, phone.surplusTime.toCountDownText())

                vb.root.isSelected = phone.isChecked
                vb.ivPhoneGrade.loadGrade(phone)
                // The label shows for disabled or authorization-state phones; when a phone is in
                // an authorization state, its auth text is shown in place of the normal status
                // text.
                vb.tvPhoneStatus.setVisible(phone.isDisable() || phone.isStatusAuth())
                if (phone.isStatusAuth()) {
                    vb.tvPhoneStatus.text = phone.statusAuthTxt
                } else {
                    vb.tvPhoneStatus.text = phone.statusTxt
                }
                // Disabled rows ignore clicks and get a grey rounded background and a desaturated
                // grade icon. The else branch restores the filter and selector because row views
                // are recycled.
                vb.root.isEnabled = !phone.isDisable()
                if (phone.isDisable()) {
                    vb.ivPhoneGrade.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                        setSaturation(0f)
                    })
                    vb.root.background = DrawableCreator.Builder()
                        .setCornersRadius(10f.px)
                        .setSolidColor(getColor(R.color.color_e6e6e6))
                        .build()
                } else {
                    vb.ivPhoneGrade.colorFilter = null
                    vb.root.setBackgroundResource(R.drawable.selector_multi_check_bg)
                }

                // Decodes the record again for each bound row. When the record is missing, it
                // defaults to app-file wording ("安装", install) over "上传" (upload).
                val isAppFile = getRecordFromIntent(this@CloudSpacePhoneManagerActivity.intent)?.isAppFile ?: true
                // Status 1 is success, 2 is failure and 3 is in progress, each with its own
                // colour; any other value yields an empty text and hides the label.
                val fileInstallStatusTxt = when (phone.fileInstallStatus) {
                    1 -> (if (isAppFile) "安装成功" else "上传成功") to getColor(R.color.color_00d175) //安装成功
                    2 -> (if (isAppFile) "安装失败" else "上传失败") to getColor(R.color.color_ec2020) //安装失败
                    3 -> (if (isAppFile) "安装中..." else "上传中...") to getColor(R.color.color_606060) //安装中
                    else -> "" to 0
                }
                vb.tvInstallStatus.setVisible(fileInstallStatusTxt.first.isNotEmpty())
                if (fileInstallStatusTxt.first.isNotEmpty()) {
                    vb.tvInstallStatus.text = fileInstallStatusTxt.first
                    vb.tvInstallStatus.setTextColor(fileInstallStatusTxt.second)
                }
                vb.root.setOnClickListener(
                    PhoneItemClickListener(phone, this@setup, mViewBind, this@CloudSpacePhoneManagerActivity)
                )
            }

        }
        mViewBind.cbAll.setOnCheckedChangeListener(CloudSpacePhoneCheckListener(this))
        //安装文件
        mViewBind.tvInstall.setOnClickAction {
            val phones = phoneList.filter { it.isChecked }
            if (phones.isEmpty()) {
                "请先选择设备!".toast()
                return@setOnClickAction
            }
            // The whole batch is refused if any checked phone is still marked in progress (status
            // 3).
            if (phones.any { it.fileInstallStatus == 3 }) {
                getString(R.string.tip_installing).toast()
                return@setOnClickAction
            }
            // Without a decodable record, the click does nothing and shows no message.
            val record = getRecordFromIntent(intent) ?: return@setOnClickAction
            CloudSpaceFileInstallHelper.setRecordInstall(
                record = record,
                phoneList = phones.map { it.instanceCode },
                lifecycleOwner = this@CloudSpacePhoneManagerActivity,
                null
            )
            mViewBind.tvInstall.setBackgroundResource(R.drawable.ic_cloud_space_installing_bg)
            mViewBind.tvInstall.text = if (record.isAppFile) "安装中" else "上传中"

            // Marks the sent phones as in progress locally, so their rows show it and a repeat
            // click is blocked by the check above until their status changes again.
            phones.forEach { phone ->
                phone.fileInstallStatus = 3
            }
            // Rebinds every row, because checked phones can sit anywhere in the list.
            mViewBind.rvList.bindingAdapter.notifyItemRangeChanged(
                0,
                mViewBind.rvList.mutable.size
            )
        }
        scopeNetLife { initDataCoroutine(this@CloudSpacePhoneManagerActivity) }
        CloudSpaceFileInstallHelper.checkSyncTaskStatus(this)
        // The helper keeps this callback statically and it refers to this activity, so onDestroy
        // clears it.
        CloudSpaceFileInstallHelper.resultCallback = UploadTaskResultHandler(this)::invoke
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清除静态回调引用
        CloudSpaceFileInstallHelper.resultCallback = null
    }
}
