/*
 * Wraps a single order number string for kotlinx.serialization, keyed "order_num".
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class PhoneMakeOrder(
    val order_num: String,
)
