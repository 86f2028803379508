/*
 * Holds content, id and img strings as one serializable value.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails unless all three fields are present.
 */
@Serializable
data class PhoneSaleRes(
    val content: String,
    val id: String,
    val img: String
)
