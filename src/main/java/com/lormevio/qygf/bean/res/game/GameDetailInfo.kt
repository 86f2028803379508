/*
 * Holds a game's detail payload on top of GameInfo: gift and server lists, images, cover and
 * content, each empty when its JSON key is missing.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameDetailInfo(
    @SerialName("gift_data")
    val giftData: List<GameWelfareInfo> = listOf(),
    @SerialName("open_server_data")
    val openServerData: List<GameServerInfo> = arrayListOf(),
    @SerialName("game_image_type")
    val gameImageType: String = "",
    @SerialName("game_image_url")
    val gameImageUrl: List<String> = listOf(),
    @SerialName("cover_url")
    val coverUrl: String = "",
    @SerialName("cover_type")
    val coverType: String = "",
    @SerialName("game_content")
    val gameContent: String = "",
) : GameInfo() {
    /**
     * True only for the exact code "1"; an empty coverType gives false.
     */
    fun isCoverImage(): Boolean {
        return coverType == "1"
    }

    /**
     * Likewise true only when gameImageType is exactly "2".
     */
    fun isVerticalImage(): Boolean {
        return gameImageType == "2"
    }
}
