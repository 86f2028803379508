/*
 * Serializable date paired with an integer decoded from the sign_in key.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val date: String = "",
    @SerialName("sign_in")
    val signIn: Int = 0
)
