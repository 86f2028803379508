/*
 * Carries a pad code, task id, task status and URL; defaults let absent fields decode.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class PhoneScreenResult(
    val padCode: String =  "",
    val taskId: Int =  0,
    val taskStatus: Int =  0,
    val url: String =  ""
)
