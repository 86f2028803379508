package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 云手机任务
 */
@Serializable
data class PhoneTask(
    @SerialName("instance_id") val padCode : String = "",
    @SerialName("task_id") val taskId : String = "",
    @SerialName("task_code") val taskCode : String = "",
)
