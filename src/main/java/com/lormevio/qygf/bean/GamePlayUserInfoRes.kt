/*
 * Serializable response holding a customer code read from the key customer_code.
 */
package com.lormevio.qygf.bean

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class GamePlayUserInfoRes(
    @SerialName("customer_code")
    val customerCode: String = "",
)
