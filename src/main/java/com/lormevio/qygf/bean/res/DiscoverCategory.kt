/*
 * Models a discover category decoded with kotlinx.serialization, where snake_case keys are renamed
 * and absent keys default to empty strings.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name is mutable after decoding.
 */
@Serializable
data class DiscoverCategory(
    @SerialName("admin_id")
    val adminId: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    val id: String = "",
    var name: String = "",
    val sort: String = "",
    val status: String = "",
    @SerialName("update_time")
    val updateTime: String = ""
)
