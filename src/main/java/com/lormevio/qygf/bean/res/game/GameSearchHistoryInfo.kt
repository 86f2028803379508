/*
 * Models one saved game search-history entry decoded with kotlinx.serialization, mapping
 * snake_case JSON keys to camelCase properties.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so absent keys still decode.
 */
@Serializable
data class GameSearchHistoryInfo(
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("customer_id")
    val customerId: String = "",
    val id: String = "",
    @SerialName("search_title")
    val searchTitle: String = ""
)
