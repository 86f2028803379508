/*
 * Maps one device record from JSON, with each snake_case key renamed by SerialName to a camelCase
 * string property.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so kotlinx.serialization can decode objects that lack
 * any key, and all values, times included, stay raw strings.
 */
@Serializable
data class DeviceListInfo(
    @SerialName("access_code")
    val accessCode: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("device_brand")
    val deviceBrand: String = "",
    @SerialName("device_address")
    val deviceAddress: String = "",
    @SerialName("device_id")
    val deviceId: String = "",
    @SerialName("device_model")
    val deviceModel: String = "",
    @SerialName("device_type")
    val deviceType: String = "",
    @SerialName("refresh_code")
    val refreshCode: String = "",
    @SerialName("update_time")
    val updateTime: String = "",
    @SerialName("user_id")
    val userId: String = ""
)
