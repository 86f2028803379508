package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 云手机任务结果
 */
@Serializable
data class PhoneTaskResult(
    @SerialName("instance_code") val instanceCode : String = "",
    @SerialName("instance_id") val instanceId : String = "",
    val status : Int = 0,
    @SerialName("task_id") val taskId : String = "",
    val url : String = "",
)
