/*
 * Holds one game entry decoded with kotlinx.serialization, where SerialName maps snake_case JSON
 * keys onto these properties. Missing keys take the defaults, so gameScreen falls back to 1 and
 * lists stay empty.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gameUrl is var, so it can be reassigned after decoding.
 */
@Serializable
data class GameWebGame(
    val sort: String = "",
    val id: Int = 0,
    @SerialName("game_icon")
    val gameIcon: String = "",
    @SerialName("game_screen")
    val gameScreen: Int = 1,
    @SerialName("game_url")
    var gameUrl: String = "",
    val name: String = "",
    val banner: String = "",
    @SerialName("type_data")
    val gameTypeData: List<GameWebTypeData> = arrayListOf()
)
