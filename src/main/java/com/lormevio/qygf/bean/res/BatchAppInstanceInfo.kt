/*
 * Serializable instance record that maps snake_case keys onto an id, a code and a list of
 * BatchAppInfo entries.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as empty strings or an empty list.
 */
@Serializable
data class BatchAppInstanceInfo(
    @SerialName("instance_id")
    val instanceId: String = "",
    @SerialName("instance_code")
    val instanceCode: String = "",
    @SerialName("app_list")
    val appList: List<BatchAppInfo> = arrayListOf(),
    val msg: String = "",
)
