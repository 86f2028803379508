/*
 * Holds one mutable URL string that kotlinx.serialization can encode and decode.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.Serializable

@Serializable
data class UrlRes(
    var url: String
)
