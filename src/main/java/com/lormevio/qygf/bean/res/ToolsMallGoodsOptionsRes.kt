/*
 * Holds a deserialized list of goods options, empty when the key is missing.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class ToolsMallGoodsOptionsRes(
    val data: List<ToolsMallGoodsOption> = emptyList()
)
