/*
 * Holds one game server record decoded from snake_case JSON keys.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string, so missing keys still decode.
 */
@Serializable
data class GameServerInfo(
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("game_warehouse_id")
    val gameWarehouseId: String = "",
    val id: String = "",
    val name: String = "",
    @SerialName("open_time")
    val openTime: String = ""
)
