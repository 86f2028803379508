/*
 * Serializable model mapping the JSON keys server_token and play_time; playTime stays mutable
 * after decoding, while serverToken does not.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneGamePlayTokenRes(
    @SerialName("server_token")
    val serverToken: String = "",
    @SerialName("play_time")
    var playTime: Long = 0L
)
