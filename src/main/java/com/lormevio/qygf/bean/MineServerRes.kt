/*
 * Maps a JSON response of customer-service and chat-group settings through kotlinx.serialization;
 * every field has a default, so a missing key decodes to that default.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MineServerRes(
    @SerialName("customer_service_code")
    val customerServiceCode: String = "",
    @SerialName("customer_service_note")
    val customerServiceNote: String = "",
    @SerialName("customer_service_switch")
    val customerServiceSwitch: String = "",
    @SerialName("customer_service_url")
    val customerServiceUrl: String = "",
    @SerialName("wx_chat_url")
    val chatGroupLinkUrl: String = "",
    @SerialName("wx_chat_photo")
    val chatGroupImageUrl: String = "",
    @SerialName("wx_chat_url_switch")
    var chatGroupStatus: String = "0"
) {
    /**
     * Visible only when the switch string is exactly "1"; the default "0" or any other value hides
     * the chat group.
     */
    fun isChatGroupVisible(): Boolean = chatGroupStatus == "1"
}
