/*
 * Serializable order reply: order_num is required, and price defaults to 0.0 when absent.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class OrderRes(val order_num: String, val price: Double = 0.0)
