/*
 * Carries a ban's day count, end time and reason as strings, each defaulting to empty.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class UserBandRes(
    var ban_day: String = "", // 封禁天数
     val ban_end_time: String = "", // 封禁结束时间
     val reason: String = "" // 封禁原因
)
