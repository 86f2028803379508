/*
 * Describes one authorization record decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto camelCase properties. Every property has a default, so absent keys decode as empty
 * strings or zero. The mutable isChecked flag can be toggled after decoding, and getLeftTimeStr
 * turns endTimeNum into display text.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.ToastUtils

/**
 * Only id, status, type and isChecked are keyed by their own Kotlin names; isChecked is the sole
 * var.
 */
@Serializable
data class AuthListInfo(
    @SerialName("authorize_code")
    val authorizeCode: String = "",
    @SerialName("authorize_end_time")
    val authorizeEndTime: String = "",
    @SerialName("authorize_instance")
    val authorizeInstance: String = "",
    @SerialName("authorize_instance_code")
    val authorizeInstanceCode: String = "",
    @SerialName("authorize_start_time")
    val authorizeStartTime: String = "",
    @SerialName("authorize_time")
    val authorizeTime: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("customer_authorize_id")
    val customerAuthorizeId: String = "",
    @SerialName("customer_id")
    val customerId: String = "",

    @SerialName("customer_name")
    val customerName: String = "",
    @SerialName("authorize_customer_phone")
    val authorizeCustomerPhone: String = "",

    @SerialName("customer_phone")
    val customerPhone: String = "",
    @SerialName("end_time_num")
    val endTimeNum: Long = 0L,
    val id: String = "",
    @SerialName("old_num")
    val oldNum: String = "",

    val status: String = "",
    @SerialName("sum_time")
    val sumTime: String = "",
    val type: String = "",

    @SerialName("note_name")
    val noteName: String = "",
    var isChecked: Boolean = false
)
{
    // Remaining time until expiry, or the expired label when none is left
    fun getLeftTimeStr(): String {
        // A missing end_time_num decodes to 0, so a record without it shows the expired label.
        return if (endTimeNum <= 0) {
            "已到期"
        } else {
            // Only strictly positive values reach formatDuration, and they are passed without any
            // unit conversion.
            ToastUtils.formatDuration(endTimeNum)
        }
    }
}
