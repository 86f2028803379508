/*
 * Serializable game type with a color code, id and name, each defaulting to empty so that absent
 * JSON keys still decode.
 */
package com.lormevio.qygf.bean.res.game

import android.graphics.Color
import kotlinx.serialization.Serializable

@Serializable
data class GameTypeData(
    val color: String = "",
    val id: String = "",
    val name: String = ""
) {
    /**
     * Recomputed on each read: codes "1" through "10" pick fixed hex colors, and any other code
     * yields "#656565".
     */
    val colorRes:Int
        get() = Color.parseColor(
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
