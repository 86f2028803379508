/*
 * Holds a game type's id, name and color code read from JSON, and turns that code into an Android
 * color int.
 */
package com.lormevio.qygf.bean.res.game

import android.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameWebTypeData(
    // 类型颜色
    @SerialName("type_color")
    val color: String = "",
    // 游戏类型ID
    val id: String = "",
    // 游戏类型名称
    val name: String = ""
) {
    /**
     * Codes "1" to "10" map to fixed hex colors and any other code, e.g. "11", falls back to
     * #656565, so parseColor only ever receives these literals.
     */
    fun getColorRes() = Color.parseColor(
        when (color) {
            "1" -> "#EF0E0E"
            "2" -> "#FF73BB"
            "3" -> "#FFAA00"
            "4" -> "#FEE043"
            "5" -> "#0FCBE9"
            "6" -> "#7D8EFF"
            "7" -> "#B77DFF"
            "8" -> "#4AD295"
            "9" -> "#2D83B2"
            "10" -> "#B4B4B4"
            else -> "#656565"
        }
    )
}
