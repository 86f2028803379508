/*
 * Models one game gift entry for kotlinx.serialization, defaulting each field when its key is
 * absent.
 */
package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Times and proportions stay raw strings, and code is the only mutable field.
 */
@Serializable
data class GameWelfareInfo(

    @SerialName("end_time")
    val endTime: String = "",

    @SerialName("game_gift_name")
    val gameGiftName: String = "",

    val id: String = "",

    @SerialName("remaining_proportion")
    val remainingProportion: String = "",

    val remake: String = "",

    @SerialName("start_time")
    val startTime: String = "",

    @SerialName("use_time")
    val useTime: String = "",

    var code: String = "",

    val status: String = "",

    @SerialName("game_warehouse_id")
    val gameWareHouseId: String = "",

    val name: String = "",

    @SerialName("game_icon")
    val gameIcon: String = "",
    val type: Int = 1
) {
    /**
     * Any type except 1 counts as received, so the default 1 means not received while 0 or 2
     * returns true.
     */
    fun isReceived(): Boolean {
        return type != 1
    }
}
