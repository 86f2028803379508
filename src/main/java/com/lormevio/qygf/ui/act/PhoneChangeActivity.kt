/*
 * Shows a screen for replacing the current device with another grade of device, or for changing it
 * while keeping its data. The current device arrives as JSON in an intent extra. A refreshable
 * list is built from four numbered sections once "order/grade-list" returns. The mode flag, the
 * current level and the selected grade are shared by the list bindings, filterVipLevels and the
 * confirm button. A higher grade sends the user to an upgrade order and payment; an equal or lower
 * grade first checks the remaining change count and then starts either the lossless change flow or
 * PhoneFreeChangeAction.
 */
package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.PhoneServerRoom
import com.lormevio.qygf.bean.res.OrderRes
import com.lormevio.qygf.bean.res.PhoneChangeStatusRes
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ActivityPhoneChangeBinding
import com.lormevio.qygf.databinding.ItemPhoneChangeModelBinding
import com.lormevio.qygf.databinding.ItemPhoneChangeServerRoomBinding
import com.lormevio.qygf.databinding.ItemPhoneGoodsChangeChildBinding
import com.lormevio.qygf.databinding.ItemPhoneGoodsChangeCurrentPhoneBinding
import com.lormevio.qygf.databinding.ItemPhoneGoodsChangeGroupBinding
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderUpgradeActivity
import com.sjyaz.qygf.R
import util.dp2px
import util.toast
import app.ui.ServerRoomDialog
import app.phone.PhoneFreeChangeAction
import app.phone.phoneRoomListCoroutine
import app.phone2.startLosslessPhoneChange
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.lormevio.qygf.net.error.catchResError
import app.checklink.loadGradeIcon
import app.checklink.loadImage
import kotlinx.coroutines.coroutineScope
import app.ui2.CommonDialogs
import app.ui2.GsonUtil

/**
 * 更换设备
 */
class PhoneChangeActivity : BasicTitleVBActivity<ActivityPhoneChangeBinding>() {

    /**
     * 是否为更换数据模式（只能选择同等级机型，不展示机房选择）
     */
    private var isChangeData = false

    /**
     * 选中的机房
     */
    var selectedServerRoom: PhoneServerRoom? = null

    /**
     * 当前设备信息
     */
    var phoneInstance: PhoneInstance? = null

    /**
     * 剩余更换次数
     */
    private var changeCount = 0

    /**
     * 当前机型等级
     */
    private var currentLevelInt = 0

    /**
     * 选中的机型
     */
    private var selectedVipLevel: PhoneVipLevel? = null

    /**
     * 可用机房列表数据
     */
    var serverRooms: List<PhoneServerRoom> = arrayListOf()

    /**
     * 全量机型数据
     */
    private var vipLevels: List<PhoneVipLevel> = arrayListOf()

    /**
     * 可展示的机型数据
     */
    private var filteredLevels: ArrayList<PhoneVipLevel> = arrayListOf()

    /**
     * Wires the header, list and confirm button, then fetches the server rooms once under the
     * activity lifecycle; the list itself loads through the state layout's refresh.
     */
    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)

        title("更换设备")

        // The right header button opens the upgrade-order screen, separate from the upgrade path
        // the confirm button takes.
        addRightGradientTextView("升级订单") {
            startActivity(Intent(this@PhoneChangeActivity, PhoneOrderUpgradeActivity::class.java))
        }

        setTopGradientBg()

        //当前设备数据
        val phoneInstanceJson = intent.getStringExtra("phoneInstance")
        // A missing or empty extra leaves phoneInstance null, so every later read of it is
        // null-safe and renders empty text.
        phoneInstance = if (phoneInstanceJson.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.gson.fromJson<PhoneInstance>(phoneInstanceJson, object : TypeToken<PhoneInstance>() {}.type)
        }

        //0：当前设备，1：更换方式，2：选择机房，3：机型列表
        val list = arrayListOf(0, 1, 2, 3)

        // refreshing() at the end triggers this block at once, and each refresh refetches the
        // grades and rebuilds the whole adapter.
        mViewBind.state.onRefresh { scope {

            vipLevels = Post<MutableList<PhoneVipLevel>>("order/grade-list").await()
            // With no grades, no adapter is built and currentLevelInt keeps its previous value.
            if (vipLevels.isEmpty()) return@scope

            val tempInt = vipLevels.find { phoneInstance?.gradeName == it.gradeName }
            // If the current grade name matches no entry, the level falls back to 0, so in
            // new-device mode every grade with level 0 or more is offered.
            currentLevelInt = tempInt?.getLevelInt() ?: 0

            // Must run after vipLevels and currentLevelInt are set, because the filter compares
            // against both.
            filterVipLevels()

            mViewBind.rvList.linear().setup {
                addType<Int> {
                    // The Int model is the section code itself; 3 and any other value map to the
                    // grade group layout.
                    when (getModel<Int>(it)) {
                        0 -> R.layout.item_phone_goods_change_current_phone
                        1 -> R.layout.item_phone_change_model
                        2 -> R.layout.item_phone_change_server_room
                        else -> R.layout.item_phone_goods_change_group
                    }
                }
                onBind {
                    //当前设备数据
                    getBindingOrNull<ItemPhoneGoodsChangeCurrentPhoneBinding>()?.run {
                        ivIcon.loadGradeIcon(phoneInstance?.gradeName)
                        tvName.text = phoneInstance?.userInstanceName
                        tvMsg.text = phoneInstance?.id
                    }
                    //更换方式
                    getBindingOrNull<ItemPhoneChangeModelBinding>()?.run {
                        // Selection state is re-derived from isChangeData on every bind, so
                        // notifyDataSetChanged keeps the two buttons in step with the flag.
                        tvNew.isSelected = !isChangeData
                        tvChangeData.isSelected = isChangeData
                        tvNew.setOnClickAction {
                            isChangeData = false
                            tvNew.isSelected = true
                            tvChangeData.isSelected = false
                            filterVipLevels()
                            // Reinserts the server-room section at index 2 only when absent,
                            // restoring the order 0, 1, 2, 3.
                            if (!list.contains(2)) list.add(2, 2)
                            notifyDataSetChanged()
                        }
                        tvChangeData.setOnClickAction {
                            isChangeData = true
                            tvNew.isSelected = false
                            tvChangeData.isSelected = true
                            filterVipLevels()
                            // On a List<Int> this removes the element 2, not index 2, leaving [0,
                            // 1, 3]; the room choice is hidden in change-data mode.
                            list.remove(2)
                            notifyDataSetChanged()
                        }
                    }
                    //选择机房
                    getBindingOrNull<ItemPhoneChangeServerRoomBinding>()?.run {
                        bindServerRoom(this)
                        clServerRoom.setOnClickAction {
                            // Rooms are fetched again under a loading dialog each time the row is
                            // tapped.
                            scopeDialog {
                                val rooms = getServerRooms()
                                ServerRoomDialog(rooms) { serverRoom ->
                                    selectedServerRoom = serverRoom
                                    // Rebinds this same item binding directly instead of notifying
                                    // the adapter.
                                    bindServerRoom(this@run)
                                }.show(supportFragmentManager, "serverRoom")
                            }
                        }
                    }
                    //机型列表
                    getBindingOrNull<ItemPhoneGoodsChangeGroupBinding>()?.run {
                        ivIcon.setOnClickAction {
                            val desc = getString(R.string.tip_phone_change_desc)
                            CommonDialogs.showConfirmDialog(this@PhoneChangeActivity, 0, "更换说明", desc, "", "我已知晓") {}
                        }
                        // The child list gets filteredLevels on every outer bind, so the list
                        // filterVipLevels rebuilds is picked up after notifyDataSetChanged.
                        rvChild.linear().setup {
                            addType<PhoneVipLevel>(R.layout.item_phone_goods_change_child)
                            onBind {
                                getBindingOrNull<ItemPhoneGoodsChangeChildBinding>()?.run {
                                    try {
                                        val model = getModel<PhoneVipLevel>()
                                        root.isSelected = model.isChecked
                                        // The tag compares model.level, while filtering and the
                                        // confirm button use getLevelInt().
                                        val levelInt = model.level.toInt()
                                        ivIcon.loadImage(model.gradeImage)
                                        tvDesc.text = String.format(
                                            "%s/%s/%s",
                                            model.processor, model.instanceSystem, model.ram + "总存储"
                                        )
                                        phoneInstance?.gradeName
                                        //与当前机型等级对比，展示对应标签
                                        val tagText: String
                                        val tagColor: Int
                                        // Example: with current level 2, a level 3 row is tagged
                                        // upgrade, level 2 free change, level 1 free downgrade.
                                        if (levelInt > currentLevelInt) {
                                            tagText = "升级"
                                            tagColor = R.color.color_e10000
                                        } else if (levelInt == currentLevelInt) {
                                            tagText = "免费更换"
                                            tagColor = R.color.color_28bff8
                                        } else {
                                            tagText = "免费降级"
                                            tagColor = R.color.color_8e8e8e
                                        }
                                        tvTag.text = tagText
                                        val drawable = DrawableCreator.Builder()
                                            .setCornersRadius(0f, dp2px(10f), dp2px(10f), 0f)
                                            .setSolidColor(getColor(tagColor)).build()
                                        tvTag.setBackgroundDrawable(drawable)
                                        root.setOnClickAction {
                                            // Clears every row in the child adapter before marking
                                            // the tapped one, so at most one grade is checked.
                                            mutable.forEach { (it as PhoneVipLevel).isChecked = false }
                                            selectedVipLevel = model
                                            model.isChecked = true
                                            notifyDataSetChanged()
                                        }
                                    } catch (e: Exception) {
                                        // Any failure while binding a row is only printed, leaving
                                        // that row partly bound.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }.models = filteredLevels
                    }
                }
            }.models = list

        } }.refreshing()

        mViewBind.tvConfirm.setOnClickAction {

            // A null selection counts as 0, so with nothing selected the free path is taken
            // whenever currentLevelInt is 0 or more.
            if ((selectedVipLevel?.getLevelInt() ?: 0) > currentLevelInt) {
                //当前选中的机型等级高于当前机型，需下单升级
                val tipUpStr = getString(R.string.tip_phone_change_up)
                CommonDialogs.showConfirmDialog(
                    this@PhoneChangeActivity,
                    R.drawable.ic_action_tip,
                    "提示", tipUpStr
                ) {
                    scopeDialog {
                        // Creates an upgrade order for this instance and the selected grade name,
                        // then hands the returned order number and price to the payment screen.
                        val res = Post<OrderRes>("order/make-up-instance") {
                            addQuery("instance_code", phoneInstance?.instanceCode)
                            addQuery("new_grade", selectedVipLevel?.gradeName)
                        }.await()
                        OrderPayActivity.start(
                            this@PhoneChangeActivity, res.order_num, res.price.toString(), 300L, orderType = 4
                        )
                    }.catch { catchResError(it) }
                }

            } else {
                //选中机型等于或者小于当前机型才能免费更换
                scopeDialog {
                    // The count is fetched fresh on every tap; 0 or less shows the toast and
                    // stops.
                    changeCount = Post<PhoneChangeStatusRes>("order/change-bind-switch").await().num
                    if (changeCount < 1) {
                        toast("今日更换次数已用完")
                        return@scopeDialog
                    }
                    // Change-data mode confirms through startLosslessPhoneChange. The other mode first
                    // shows how many changes are left.
                    if (isChangeData) {
                        phoneInstance?.let {
                            // Passes syncInstance and finish as the two callbacks.
                            this@PhoneChangeActivity.startLosslessPhoneChange(it.instanceCode, { syncInstance() }, { finish() })
                        }
                    } else {
                        // Only the new-device path shows the remaining count, and only accepting
                        // that dialog runs syncInstance.
                        val tipNumStr = getString(R.string.tip_phone_change_num, changeCount.toString())
                        CommonDialogs.showConfirmDialog(
                            this@PhoneChangeActivity,
                            R.drawable.ic_action_tip,
                            "提示", tipNumStr
                        ) { syncInstance() }
                    }
                }.catch { catchResError(it) }
            }
        }

        //获取机房列表
        scopeNetLife {
            // The returned list is discarded.
            getServerRooms()
        }
    }

    /**
     * 获取机房列表
     */
    private suspend fun getServerRooms(): List<PhoneServerRoom> = coroutineScope {
        // Delegates to phoneRoomListCoroutine with this activity as context.
        phoneRoomListCoroutine(this@PhoneChangeActivity)
    }

    /**
     * 展示选中机房
     */
    private fun PhoneChangeActivity.bindServerRoom(binding: ItemPhoneChangeServerRoomBinding) {

        // True only when a room is selected and either its id is 0 or its name differs from the
        // current room. Example: current "A", selected "B" gives true; selecting "A" with a
        // nonzero id gives false; no selection gives false.
        val showCurrentServerRoom =
            selectedServerRoom?.let { it.id == 0 || it.name != phoneInstance?.serverRoomName } ?: false

        //服务器名称
        binding.tvServerRoom.text = selectedServerRoom?.name ?: phoneInstance?.serverRoomName

        //选择的机房与当前机房不同时，另外展示当前机房
        binding.tvServerNameKey.setVisible(!showCurrentServerRoom)
        // When true, the key label is hidden and a separate row shows the current room next to the
        // selected one.
        binding.llCurrentServerRoom.setVisible(showCurrentServerRoom)
        binding.tvCurrentServerRoom.text = phoneInstance?.serverRoomName
    }

    private fun PhoneChangeActivity.syncInstance() {
        // The null check only gates the call; the action receives the activity, not the instance.
        phoneInstance?.run {

            //确定切换到选中机型
            PhoneFreeChangeAction(this@syncInstance)()
        }
    }

    /**
     * 过滤机型数据
     * 非更换数据模式下展示等级不低于当前机型的机型，更换数据模式下只展示同等级机型，并默认选中第一个
     */
    private fun filterVipLevels() {
        // Without grades the previous filteredLevels and selection stay as they are.
        if (vipLevels.isEmpty()) return
        filteredLevels = vipLevels.filter {
            (if (!isChangeData) it.getLevelInt() >= currentLevelInt else it.getLevelInt() == currentLevelInt)
        }.toMutableList() as ArrayList<PhoneVipLevel>
        // An empty result returns before clearing flags, so selectedVipLevel keeps its earlier
        // value, e.g. in change-data mode when no grade matches the current level.
        if (filteredLevels.isEmpty()) return
        // Ascending by level, so the default pick is the lowest eligible grade. Example: current
        // level 2 and levels [3, 2, 4] give [2, 3, 4], selecting the free-change grade.
        if (filteredLevels.size > 1) filteredLevels.sortWith(compareBy<PhoneVipLevel> { it.getLevelInt() })
        // The items are the same objects held in vipLevels, so flags from an earlier mode must be
        // reset before the default is marked.
        filteredLevels.forEach { it.isChecked = false }
        filteredLevels.first().run {
            isChecked = true
            selectedVipLevel = this
        }
    }
}
