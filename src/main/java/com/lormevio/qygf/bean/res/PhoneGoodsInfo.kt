/*
 * Holds one goods entry decoded from JSON, mapping snake_case keys to properties and defaulting
 * missing fields; price and isChecked stay mutable, and two helpers read stock as a number.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneGoodsInfo(
    @SerialName("goods_content")
    val goodsContent: String = "",
    @SerialName("goods_detail")
    val goodsDetail: String = "",
    @SerialName("goods_name")
    val goodsName: String = "",
    val grade: String = "",
    val id: String = "",
    val img: String = "",

    var price: String = "",

    @SerialName("real_price")
    val realPrice: Double = 0.0,
    val stock: String = "",

    val time: String = "",

    var isChecked: Boolean = false,
){
    /**
     * True only for a non-empty stock below 1000, so "999" gives true and "1000" false; a
     * non-numeric stock makes toLong throw NumberFormatException.
     */
    fun isShowStock():Boolean{
        return stock.isNotEmpty() && stock.toLong() < 1000
    }

    /**
     * An empty stock string returns false, not true; only a value parsing to 0, such as "0",
     * counts as out of stock.
     */
    fun isStockEmpty():Boolean{
        return stock.isNotEmpty() && stock.toLong() == 0L
    }

}
