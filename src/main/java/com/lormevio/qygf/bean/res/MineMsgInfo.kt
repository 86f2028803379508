package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 我的消息列表的 Data 对象
 */
@Serializable
data class MineMsgInfo(
    @SerialName("action_id") val actionId: String = "",
    @SerialName("action_type") val actionType: String = "",
    val content: String= "",
    @SerialName("create_time") val createTime: String = "",
    val id: String = "",
    val read: Boolean = false,
    val remind: String = "",
    val title: String = ""
)
