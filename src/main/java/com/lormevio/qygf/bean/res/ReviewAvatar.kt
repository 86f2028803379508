/*
 * Serializable avatar holder whose avatar field is mutable and defaults to an empty string.
 */
package com.lormevio.qygf.bean.res

@kotlinx.serialization.Serializable
data class ReviewAvatar(
    var avatar: String = ""
)
