/*
 * Serializable holder for one mutable Long count called num.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.Serializable

@Serializable
data class FirstOrderNumInfo(var num: Long)
