/*
 * Serializable description of a goods item, mapping snake_case keys to camelCase properties
 * through SerialName.
 */
package com.lormevio.qygf.bean

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class GoodsInfo(
    @SerialName("goods_content")
    val goodsContent: String = "",
    @SerialName("goods_detail")
    val goodsDetail: String = "",
    @SerialName("goods_name")
    val goodsName: String = "",
    val grade: String = "",
    val id: String = "",
    val img: String = "",
)
