/*
 * Holds an id and a name as one serializable value.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * Empty defaults let decoding succeed when either field is missing.
 */
@Serializable
data class PhonePoolInfo(
    val id: String = "",
    val name: String = ""
)
