/*
 * Serializable model with one image string, which keeps its default when the key is missing.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class InviteBanner(
    var image: String = ""
)
