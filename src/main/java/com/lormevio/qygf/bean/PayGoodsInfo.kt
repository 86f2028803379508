package com.lormevio.qygf.bean

/**
 * 支付商品信息
 */
data class PayGoodsInfo(
    var goodsId: String = "",
    var goodsName: String = "",
    var goodsImage: String = "",
    var goodsOptionMsg: String = ""
)
