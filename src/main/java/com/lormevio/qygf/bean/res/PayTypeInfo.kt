package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * id	string
 * 支付方式id
 *
 * title	string
 * 支付方式名称
 *
 * type	string
 * 支付类型
 */

@Serializable
data class PayTypeInfo(
    val id: String = "",
    val title: String = "",
    val type: String = ""
)
