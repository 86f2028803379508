/*
 * Serializable model reading the JSON keys app_code and play_time; absent keys fall back to an
 * empty string and zero.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneGamePlayMsgRes(
    @SerialName("app_code")
    val appId: String = "",
    @SerialName("play_time")
    var playTime: Long = 0L
)
