/*
 * Holds payment details decoded from snake_case JSON keys, each defaulting to an empty string when
 * missing.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayInfo(
    @SerialName(value = "pay_time")
    val payTime: String = "",
    @SerialName(value = "pay_type")
    val payType: String = "",
    @SerialName(value = "third_order_id")
    val thirdOrderId: String = ""
)
