/*
 * Serializable game area whose JSON keys "game_data" and "url" map to gameData and gameUrl;
 * gameData and type can be reassigned after decoding.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameWebAreaGame(
    val sort: String = "",
    val id: String = "",
    @SerialName("game_data")
    var gameData: List<GameWebGame> = arrayListOf(),
    @SerialName("url")
    val gameUrl: String = "",
    val name: String = "",
    var type: String = "",
) {
    /**
     * Fixed codes "0", "1" and "2", in the same String form as type.
     */
    companion object {
        const val TYPE_RECOMMEND = "0"
        const val TYPE_NEW = "1"
        const val TYPE_MORE = "2"
    }
}
