/*
 * Describes one banner with its images, link, notes and embedded game data.
 */
package com.lormevio.qygf.bean.res

import com.lormevio.qygf.bean.res.game.GameWebGame
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let JSON that is missing any key still decode, and SerialName maps the snake_case keys.
 */
@Serializable
data class BannerInfo(
    val banner: String = "",
    val name: String = "",
    val notes: String = "",
    val url: String = "",
    @SerialName("vertical_banner") val verticalBanner: String = "",
    @SerialName("horizontal_banner") val horizontalBanner: String = "",
    @SerialName("game_data") val gameWebGame: GameWebGame = GameWebGame(),
)
