/*
 * Decoded app update info; missing fields fall back to empty strings or false.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake-case keys new_version and renew_type map onto camelCase properties.
 */
@Serializable
data class AppUpdateRes(
    val content: String = "",
    @SerialName(value = "new_version")
    val newVersion: String = "",
    val renewFlag: Boolean = false,
    @SerialName(value = "renew_type")
    val renewType: String = "",
    var url: String = "",
) {
    // renew_type:1为强制更新，0为非强制更新
    val isForceUpdate: Boolean
        get() = renewType == "1"
}
