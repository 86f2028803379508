/*
 * Serializable ad entry: banner, name and url, empty when absent.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class AdResponse(
    val banner: String = "",
    val name: String = "",
    val url: String = "",
)
