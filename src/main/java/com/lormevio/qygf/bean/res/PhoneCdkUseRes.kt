package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * grade	string
 * 是否必须: 是
 *
 * time	number
 * 是否必须: 是
 */

@Serializable
data class PhoneCdkUseRes(
    val grade: String,
    val time: Long
)
