/*
 * Holds one serializable group of phone instances for an expandable list: groupId is read from the
 * "group_id" key, and the ItemExpand fields keep the expanded state and group position while
 * instanceList supplies the child rows.
 */
package com.lormevio.qygf.bean.res

import com.drake.brv.item.ItemExpand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 机器分组实体类
 */
@Serializable
data class PhoneGroupExpandInfo(
    /**
     * 分组id
     */
    @SerialName("group_id")
    val groupId: Int = 0,
    /**
     * 分组对应的机器列表
     */
    var instanceList: List<PhoneInstance> = arrayListOf(),
    /**
     * 分组名字
     */
    var name: String = "",
    /**
     * 账号数
     */
    val num: Int = 0,
    /**
     * 排列
     */
    val sort: Int = 0,
    /**
     * 是否选中
     */
    var isSelected: Boolean = false,
    /**
     * 是否是自定义分类
     */
    var isCustomerExpand: Boolean = false,
    override var itemExpand: Boolean = false,
    override var itemGroupPosition: Int = 0
) : ItemExpand {
    /**
     * Reads instanceList on every access, so assigning a new list changes the children shown on
     * the next expand, and an empty list gives no child rows.
     */
    override val itemSublist: List<PhoneInstance> get() {
        return instanceList
    }
}
