/*
 * Models a recommended-game banner decoded with kotlinx.serialization, nesting the game read from
 * the "game_data" key.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as empty strings or an empty nested game.
 */
@Serializable
data class GameRecommendBannerInfo(
    val banner: String = "",
    @SerialName("game_data")
    val gameData: GameRecommendBannerGameInfo = GameRecommendBannerGameInfo(),
    val name: String = "",
    val type: String = "",
    val url: String = ""
)
