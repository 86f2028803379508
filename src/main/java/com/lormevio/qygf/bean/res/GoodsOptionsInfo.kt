/*
 * Describes one goods option as decoded from JSON, with snake_case keys mapped to properties
 * through SerialName.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so absent keys still decode; prices, flags and times
 * stay as text.
 */
@Serializable
data class GoodsOptionsInfo(
    @SerialName("assistant_goods_id")
    val assistantGoodsId: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    val id: String = "",
    @SerialName("images_url")
    val imagesUrl: String = "",
    @SerialName("is_recommend")
    val isRecommend: String = "",
    val name: String = "",
    @SerialName("origin_price")
    val originPrice: String = "",
    val price: String = "",
    val status: String = ""
)
