/*
 * Holds an order's details decoded from JSON, mapping snake_case keys to properties, and derives a
 * per-unit price from the total price and quantity strings.
 */
package com.lormevio.qygf.bean

import com.lormevio.qygf.bean.res.GoodsInfo
import com.lormevio.qygf.bean.res.GoodsOptionsInfo
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to empty, null or zero.
 */
@Serializable
data class OrderDetailRes(
    @SerialName("cancel_time")
    val cancelTime: String="",
    @SerialName("create_time")
    val createTime: String="",
    @SerialName("customer_id")
    val customerId: String="",
    @SerialName("goods_id")
    val goodsId: String="",
    val goodsInfo: GoodsInfo?=null,
    val id: String="",
    val num: String="",
    @SerialName("order_num")
    val orderNum: String="",
    val price: String="",
    val status: String="",
    val payInfo: PayInfo?=null,
    @SerialName("cancel_num")
    var cancelCountDownTime:Long=0,
    @SerialName("specificationsInfo")
    val goodsOptionsInfo:GoodsOptionsInfo?=null,
    val cdkData:MutableList<String> = mutableListOf()
) {
    fun getUnitPrice(): String {
        // Both strings must parse as decimals and num must be nonzero, or BigDecimal throws. For
        // example, price 10 and num 3 give 3.33.
        return BigDecimal(price).divide(BigDecimal(num), 2, RoundingMode.HALF_UP).toString()
    }
}
