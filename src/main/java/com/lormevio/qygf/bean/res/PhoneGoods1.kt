/*
 * Serializable goods record that keeps every value, even price and stock, as a string.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneGoods1(
    @SerialName("goods_content")
    val goodsContent: String,
    @SerialName("goods_detail")
    val goodsDetail: String,
    @SerialName("goods_name")
    val goodsName: String,
    val grade: String,
    val id: String,
    val img: String,
    val price: String,
    val stock: String,
    val time: String
)
