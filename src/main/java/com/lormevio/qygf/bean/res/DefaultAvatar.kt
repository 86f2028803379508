/*
 * Decodes the JSON field default_url into one string, defaulting to empty.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAvatar(
    @SerialName("default_url")
    val defaultUrl: String = ""
)
