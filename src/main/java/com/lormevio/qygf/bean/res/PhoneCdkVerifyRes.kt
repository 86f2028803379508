/*
 * Serializable response carrying a list of cdk strings.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

/**
 * An absent cdk field decodes to an empty list.
 */
@Serializable
data class PhoneCdkVerifyRes(
    val cdk: List<String> = ArrayList(),
)
