/*
 * Deserializes a nickname and a head image URL, which is read from the JSON key headimgurl; absent
 * keys become empty strings.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBindWxInfo(
    val nickname: String = "",
    @SerialName("headimgurl")
    val headImgUrl: String = ""
)
