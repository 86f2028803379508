/*
 * Describes one goods record decoded from JSON with kotlinx.serialization, where three snake_case
 * keys map to camelCase properties.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so a missing key decodes without error.
 */
@Serializable
data class GoodsInfo(
    @SerialName(value = "goods_content")
    val goodsContent: String = "",
    @SerialName(value = "goods_detail")
    val goodsDetail: String = "",
    @SerialName(value = "goods_name")
    val goodsName: String = "",
    val grade: String = "",
    val id: String = "",
    val img: String = ""
)
