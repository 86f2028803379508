/*
 * Maps the access_info and phone_id JSON keys; defaults let either key be absent when decoding.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceTokenHw(
    @SerialName("access_info") val accessInfo: AccessInfo = AccessInfo(),
    @SerialName("phone_id") val phoneId: String = ""
)
