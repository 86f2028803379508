/*
 * Deserializes two integer flags from wx_bind and wx_open_bind, which default to 0 when absent;
 * the derived flags are true only for the value 1, so 0 or 2 both read as not bound.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WxBindStatusRes(
    @SerialName("wx_bind")
    val wxBindStatus: Int = 0,
    @SerialName("wx_open_bind")
    val wxOfficialBindStatus: Int = 0
) {
    /** 是否已经绑定微信 */
    val isBindWx: Boolean
        get() = wxBindStatus == 1

    /** 是否已经绑定官方号的微信 */
    val isBindWxOfficial: Boolean
        get() = wxOfficialBindStatus == 1
}
