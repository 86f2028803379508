package com.lormevio.qygf.bean

import kotlinx.serialization.Serializable

/**
 * OSS密钥信息
 */
@Serializable
data class OssCredentialInfo(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val bucket: String? = "",
    val endpoint: String? = "",
    val expiration: String = "",
    val securityToken: String = ""
)
