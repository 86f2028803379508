/*
 * Holds one game tab record decoded from JSON; every field defaults to an empty string, so absent
 * keys still decode.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameTabInfo(
    @SerialName("game_version_name")
    val gameVersionName: String = "",
    @SerialName("game_type_name")
    val gameTypeName: String = "",
    val id: String = "",
    val sort: String = ""
)
