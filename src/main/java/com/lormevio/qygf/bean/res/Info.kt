/*
 * Serializable record holding a Content list plus id, customer, creation-time, week and year
 * strings; JSON keys that are absent decode to empty defaults.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val content: List<Content> = emptyList(),

    @SerialName("create_time")
    val createTime: String = "",

    @SerialName("customer_id")
    val customerId: String = "",

    val id: String = "",

    val week: String = "",

    val year: String = "",
)
