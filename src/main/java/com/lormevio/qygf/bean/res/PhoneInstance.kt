/*
 * Holds one phone instance as deserialized from the server and derives the display values and
 * state checks used to show it in a list. The raw integer codes in status, priorityStatus,
 * authorizeStatus, isGonnaMaintenance and supplierId are read by small isX predicates. The disable
 * checks and the status text and icon getters combine those predicates. Each getter tests them in
 * a fixed order, so the first match wins. The companion object holds the type and supplier
 * constants and character helpers that need no instance.
 */
package com.lormevio.qygf.bean.res

import com.drake.brv.item.ItemExpand
import com.sjyaz.qygf.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.SerialName

/**
 * 高耀定义的value:
 * status=-32： 设备初始化中电
 * status=-2：初始化中
 * status=-4：正在维护中
 * status=-5：休眠中
 * status=2： 聚焦了未点击切换
 * status=4：正在重启中
 * status=6: 正在更换中
 * normal_status 0 正常
 * normal_status 1：emq消息故障次数超过99
 * normal_status 2：设备错误
 * normal_status 3：安卓系统重启中
 * normal_status 4：重置安卓系统output
 * normal_status 5：安卓系统关闭静默：output
 * normal_status 6：安卓文件上传中
 * normal_status 7：高耀文件上传中
 */
@kotlinx.serialization.Serializable
data class PhoneInstance(
    val id: String = "",
    val uid: String = "",
    /**
     * 实例剩余多少秒
     *
     * surplusTime
     */
    val surplusTime: Long = 0,

    val gradeName: String = "",

    /**
     * 实例名称
     * **/
    val instanceCode: String = "",

    val uToken: String = "",

    val instanceControlTime: String? = "",

    /**
     * 用户的实例名，名称传给最底层的虚拟机实例
     * **/
    val userInstanceName: String = "",

    /**
     * 倒计时最近的维护时间
     */
    @SerialName("maintenance_end_time")
    val maintenanceEndTime: String = "",

    /**
     * 服务器mac地址
     */
    @SerialName("server_token")
    var serverToken: String = "",

    /**
     * 优先级
     * 1：步动
     * 2：海马（高于步动）
     */
    @SerialName("supplier_id")
    var supplierId: Int = -1,

    /**
     * 高耀的值，老接口sdk
     */
    var status: Int = 0,

    /**
     * 是否正常状态
     * 0 正常
     * 1：emq消息故障次数超过99
     * 2：设备错误
     * 3：安卓系统重启中
     * 4：重置安卓系统output
     * 5：安卓系统关闭静默：output
     */
    @SerialName("normal_status")
    var priorityStatus: Int = 0,

    /**
     * 新接口 renderService
     */
    var instanceStatus: Int = 0,

    var isChecked: Boolean = false,

    var type: String = PHONE_TYPE_INSTANCE,

    /**
     * 授权开关状态
     */
    @SerialName("authorize_status")
    var authorizeStatus: Int = 0,

    /**
     * 是否即将到达/已经到达维护时间点
     */
    @SerialName("is_maintenance_status")
    var isGonnaMaintenance: Int = 0,

    /**
     * 机房名称
     */
    @SerialName("machine_room_name")
    var serverRoomName: String = "",

    /**
     * 当前文件传输状态
     */
    var fileInstallStatus: Int = 0,

    /**
     * 排序值（getSortedPhoneList 按它升序/降序）
     */
    var sort: Int = 0,

    override var itemExpand: Boolean = false,

    override var itemGroupPosition: Int = 0

) : ItemExpand {

    /**
     * Returns null on every read, so the item never has child rows, even when itemExpand is set.
     */
    override val itemSublist: MutableList<Any>?
        get() = null


    val maintenanceEndTimeFormat: String
        get() {
            // An empty time skips parsing and shows nothing.
            if (maintenanceEndTime.isEmpty()) {
                return ""
            }
            // Input must match the dash and colon pattern, or SimpleDateFormat.parse throws
            // ParseException, which this getter does not catch. The output drops the year and
            // seconds.
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormatter = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
            val t = inputFormatter.parse(maintenanceEndTime) ?: return ""
            return outputFormatter.format(t)
        }

    val statusAuthTxt: String
        get() = when {
            // authorizeStatus 1 gives the first label and 2 gives the second; any other value
            // gives an empty string.
            isStatusAuthing() -> "授权中"
            isStatusAuthed() -> "被授权中"
            else -> ""
        }

    val statusIconForGrid: Int
        get() = when {
            // Restart and reset are tested first, so status 4 shows the restart icon even when
            // priorityStatus is 2. Status 6 (changing) has no branch here and falls through to the
            // maintenance icon.
            isStatusRestart() || isStatusReset() -> R.drawable.ic_phone_list_status_restart
            isStatusMaintenance() -> R.drawable.ic_phone_list_status_maintenance
            isStatusRecycle() -> R.drawable.ic_phone_list_status_recycle
            isStatusError() -> R.drawable.ic_phone_status_error
            else -> R.drawable.ic_phone_list_status_maintenance
        }

    val statusTxt: String
        get() = when {
            // This uses the same order as the icon getter, but restart and reset get separate
            // labels, and changing gets its own text.
            isStatusRestart() -> {
                "重启中"
            }
            isStatusReset() -> {
                "重置中"
            }
            isStatusMaintenance() -> {
                "维护中"
            }
            isStatusRecycle() -> {
                "休眠中"
            }
            isStatusError() -> {
                "设备异常"
            }
            isStatusChanging() -> {
                "更换中"
            }
            else -> ""
        }

    fun isContentsTheSameAs(phoneInstance: PhoneInstance): Boolean {
        // Only the remaining time is compared, so a change in status alone counts as the same
        // content.
        return this.surplusTime == phoneInstance.surplusTime
    }

    fun isSameAs(phoneInstance: PhoneInstance): Boolean {
        return instanceCode == phoneInstance.instanceCode
    }


    fun isCountDownTimeLessThanOneDay(): Boolean {
        // 24*60*60 = 86400 seconds, so surplusTime 86399 gives true and 86400 gives false.
        return surplusTime < (24 * 60 * 60)
    }

    fun isCountDownTimeLessThanTwoDay(): Boolean {
        // The limit is 172800 seconds, which is two days.
        return surplusTime < (24 * 60 * 60) * 2
    }

    /**
     * 是否租赁是授权的租赁授权；如果是授权的租赁授权，那么原来的实例只能被授权对象点击开机
     */
    fun isStatusAuth(): Boolean {
        return isStatusAuthing() || isStatusAuthed()
    }

    /**
     * 租赁授权正在授权中
     */
    fun isStatusAuthing(): Boolean {
        return authorizeStatus == 1
    }

    /**
     * 租赁授权被授权中
     */
    fun isStatusAuthed(): Boolean {
        return authorizeStatus == 2
    }

    fun isDisable(): Boolean {
        // Restart and reset are not included here; isDisableForClear adds them through isReInit.
        return isStatusRecycle() || isStatusMaintenance() || isStatusError() || isStatusChanging()
    }

    fun isDisableForClear(): Boolean {
        return isDisable() || isReInit()
    }

    fun isReInit(): Boolean {
        return isStatusRestart() || isStatusReset()
    }

    fun isStatusChanging(): Boolean {
        return status == 6
    }

    /**
     * 设备是否异常
     */
    fun isStatusError(): Boolean {
        return priorityStatus == 2
    }

    fun isStatusAuthDisable(): Boolean {
        // An instance with 3600 seconds left cannot be authorized even when its status is normal.
        return isDisable() || isStatusAuth() || isCountDownTimeLessThanOneDay()
    }

    /**
     * 即将逼近维护
     */
    fun isStatusGonnaMaintenance(): Boolean {
        return isGonnaMaintenance == 1
    }

    fun isStatusMaintenance(): Boolean {
        // Status codes are exact matches: -4 maintenance, -5 recycle, 3 reset, 4 restart, 6
        // changing.
        return status == -4
    }

    fun isHw(): Boolean {
        return supplierId == 8
    }

    fun isGy(): Boolean {
        return supplierId == 3//高耀
    }

    fun isHm(): Boolean {
        return supplierId == 2
    }

    fun isBdOrRf(): Boolean {
        // The list holds 1, 4, 6 and 7, so PHONE_SUPPLIER_ID_RF (4) also counts here.
        return PHONE_SUPPLIER_ID_BD_LIST.contains(supplierId)
    }

    fun isStatusReset(): Boolean {
        return status == 3
    }

    fun isStatusRestart(): Boolean {
        return status == 4
    }

    fun isStatusRecycle(): Boolean {
        return status == -5
    }

    companion object {

        //实例类型
        const val PHONE_TYPE_INSTANCE = "phone_type_instance"

        //添加类型
        const val PHONE_TYPE_ADD = "phone_type_add"
        //步动与锐风
        const val PHONE_SUPPLIER_ID_RF = 4
        const val PHONE_SUPPLIER_ID_HM = 2
        const val PHONE_SUPPLIER_ID_GY = 3
        const val PHONE_SUPPLIER_ID_HW = 8
        val PHONE_SUPPLIER_ID_BD_LIST = arrayListOf(1, 4, 6, 7)


        fun isHanZi(ch: Char): Boolean {// 判断是否汉字
            // The range is 0x4E00 to 0x9FA5 inclusive. A single Char cannot hold characters above
            // 0xFFFF, so those never match.
            return ch.code >= 0x4E00 && ch.code < 0x9FA6
        }

        /**
         * 判断该字符属于那种类型
         *
         * @param ch
         * @return 1：数字；2：大/小写字母 ；3：汉字；4：其它字符
         */
        fun getCharType(ch: Char): Int {
            // Digits are tested first. Han characters come before isLetter because
            // Character.isLetter is also true for them, and the other order would return 2 instead
            // of 3. For example, '7' gives 1, 'a' gives 2, the character 0x4E00 gives 3 and ','
            // gives 4.
            return when {
                // 数字
                Character.isDigit(ch) -> {
                    1
                }
                // 汉字
                isHanZi(ch) -> {
                    3
                }
                // 大小写字母
                Character.isLetter(ch) -> {
                    2
                }
                // 其它标点符号
                else -> {
                    4
                }
            }
        }
    }
}
