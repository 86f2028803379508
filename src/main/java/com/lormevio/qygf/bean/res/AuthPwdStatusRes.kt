/*
 * Carries an integer switch flag for the password status.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class AuthPwdStatusRes(
    val switch: Int = 0,
) {
    /**
     * Only 1 enables; default 0 or any other value disables.
     */
    val isEnable: Boolean
        get() = switch == 1
}
