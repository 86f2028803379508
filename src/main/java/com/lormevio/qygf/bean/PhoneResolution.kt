/*
 * Mutable record of a resolution id with display text, width, height and bit rate.
 */
package com.lormevio.qygf.bean

data class PhoneResolution(
    val id: String,
    var text: String,
    var width: Int,
    var height: Int,
    var bitRate: Int
)
