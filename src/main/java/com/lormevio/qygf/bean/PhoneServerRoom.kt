/*
 * Serializable room entry that maps JSON keys machine_room_name and id; when absent, id defaults
 * to -1 and isChecked to false.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneServerRoom(
    @SerialName("machine_room_name")
    var name: String = "",
    @SerialName("id")
    var id: Int = -1,
    var isChecked: Boolean = false,
)
