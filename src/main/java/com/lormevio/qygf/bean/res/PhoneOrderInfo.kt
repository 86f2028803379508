/*
 * Holds one phone order decoded from JSON, mapping snake_case keys to properties and deriving a
 * per-item price from the string price and count.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.ToastUtils

/**
 * Every property has a default, so missing keys decode to empty strings or zero;
 * cancelCountDownTime is the only var.
 */
@Serializable
data class PhoneOrderInfo(
    @SerialName("cancel_time")
    val cancelTime: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("customer_id")
    val customerId: String = "",

    @SerialName("goods_id")
    val goodsId: String = "",
    val goodsInfo: GoodsInfo = GoodsInfo(),
    val id: String = "",
    val num: String = "",
    @SerialName("order_num")
    val orderNum: String = "",
    val price: String = "",
    val status: String = "",
    @SerialName("cancel_num") var cancelCountDownTime:Long=0L,
    @SerialName("order_type")
    val orderType: Int = 0){
    // Total price divided by the item count
    val unitPrice:String
    get() {
      // Recomputed on every read by parsing price as Double and num as Int; for example, price
      // "30" with num "4" gives 7.5, which is then passed to formatNumber.
      return   ToastUtils.formatNumber(price.toDouble() / num.toInt()).toString()
    }
}
