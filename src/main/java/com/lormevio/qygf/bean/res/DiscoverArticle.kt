/*
 * Holds one discover article that kotlinx.serialization decodes from snake_case JSON keys. Every
 * field is a string that defaults to empty, so keys missing from the JSON still decode. It also
 * offers a date-only view of the creation time and a pin check.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverArticle(
    @SerialName("admin_id")
    val adminId: String = "",
    val category: String = "",
    @SerialName("category_name")
    val categoryName: String = "",
    val content: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    val id: String = "",
    @SerialName("images_url")
    val imagesUrl: String = "",
    @SerialName("ip_whitelist")
    val ipWhitelist: String = "",
    @SerialName("is_top")
    val isTop: String = "",
    @SerialName("look_num")
    val lookNum: String = "",
    @SerialName("online_time")
    val onlineTime: String = "",
    val sort: String = "",
    val status: String = "",
    val title: String = "",
    @SerialName("update_time")
    val updateTime: String = ""
){
    /**
     * Returns the text before the first space: "D T" gives "D". A value with no space comes back
     * whole.
     */
    fun getCreateTimeFormat():String{
        if (createTime.isNotEmpty()) {
            val split = createTime.split(" ")
            if (split.isNotEmpty()) {
                return split[0]
            }
        }
        // An empty creation time is returned as empty.
        return createTime
    }
    // 1为置顶弹层
    fun isPinToPop():Boolean = isTop == "1"
}
