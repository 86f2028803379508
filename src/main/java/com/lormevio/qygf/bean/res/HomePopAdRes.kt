/*
 * Holds decoded JSON data; every field defaults to an empty string, so JSON objects missing any
 * key still decode.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomePopAdRes(
    /**
     * 循环小时数
     */
    @SerialName("cycle_hour")
    val cycleHour: String = "",

    val id: String = "",

    val img: String = "",

    val link: String = "",

    val name: String = "",

    val notes: String = "",
)
