/*
 * Decodes a token-refresh response, and toLoginInfo copies its tokens and user id into a
 * LoginInfo.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RefreshTokenRes(
    @SerialName("user_id")
    val userId: Int = 0,
    val accessToken: String = "",
    val refreshToken: String = ""
) {
    fun toLoginInfo(): LoginInfo {
        return LoginInfo(
            accessToken = accessToken,
            refreshToken = refreshToken,
            userId = userId
        )
    }
}
