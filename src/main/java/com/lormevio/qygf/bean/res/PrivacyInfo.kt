/*
 * Serializable privacy entry whose link, name and type fall back to empty strings when absent from
 * the input.
 */
package com.lormevio.qygf.bean.res

@kotlinx.serialization.Serializable
data class PrivacyInfo(
    val link: String = "",
    val name: String = "",
    val type: String = ""
)
