/*
 * Login response holding tokens, the wx_openid value and user id; defaults let missing keys still
 * decode.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginInfo(
    val accessToken: String = "",
    @SerialName("wx_openid")
    val wxOpenId: String = "",
    val refreshToken: String = "",
    val userId: Int = 0,
    val isNewCustomer: Int = 0
) {

    fun isUnBindPhone(): Boolean {
        // Only -1 counts, so the default userId of 0 reads as bound.
        return userId == -1
    }
}
