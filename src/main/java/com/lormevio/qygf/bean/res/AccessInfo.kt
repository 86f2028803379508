/*
 * Describes connection access details, mapping snake_case JSON keys to camelCase properties
 * through SerialName.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to empty strings or port 0 rather than
 * failing.
 */
@Serializable
data class AccessInfo(
    @SerialName("access_ip")
    val accessIp: String = "",
    @SerialName("access_ipv6")
    val accessIpv6: String = "",
    @SerialName("access_port")
    val accessPort: Int = 0,
    @SerialName("intranet_ip")
    val intranetIp: String = "",
    @SerialName("session_id")
    val sessionId: String = "",
    @SerialName("ticket")
    val ticket: String = "",
    @SerialName("timestamp")
    val timestamp: String = ""
)
