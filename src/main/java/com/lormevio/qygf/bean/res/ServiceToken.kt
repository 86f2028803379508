/*
 * Serializable access key pair with its expiry time, kept as a string.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class ServiceToken(
    val accessKey: String,
    val accessSecretKey: String,
    val expireTime: String,
)
