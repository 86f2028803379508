/*
 * Holds the default avatar choices and an optional avatar under review.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class AvatarListRes(
    val defaultHead: List<DefaultAvatar> = emptyList(),
    var reviewAvatar: ReviewAvatar? = null
)
