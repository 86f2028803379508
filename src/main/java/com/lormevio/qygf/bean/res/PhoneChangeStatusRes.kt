package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/*
转换手机状态
 */
@Serializable
data class PhoneChangeStatusRes(
    var switch: Boolean = false,
    var num: Int = 0,
)
