/*
 * Heartbeat reply decoded from JSON; absent keys give type -1 and an empty cancel_instance list.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeartBeatRes(
    val type: Int = -1,

    @SerialName("cancel_instance")
    val cancelInstance: List<String> = ArrayList()
)
