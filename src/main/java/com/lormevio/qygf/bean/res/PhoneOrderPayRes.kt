/*
 * Holds a type string and a url string as one serializable value.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * Empty defaults let decoding succeed when either field is missing.
 */
@Serializable
data class PhoneOrderPayRes(
    val type: String = "",
    val url: String = ""
)
