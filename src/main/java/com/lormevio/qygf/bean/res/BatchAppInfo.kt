/*
 * Serializable description of one app; every field has a default, and only isSelected is mutable.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class BatchAppInfo(
    val appName: String = "",
    val packageName: String = "",
    val versionName: String = "",
    val size: String = "",
    var isSelected: Boolean = false
)
