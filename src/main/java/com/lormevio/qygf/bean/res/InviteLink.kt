/*
 * Serializable invite link model; the JSON key invite_url is read into inviteUrl, and data keeps
 * its own name.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteLink(
    val data: String = "",
    @SerialName("invite_url")
    val inviteUrl: String = ""
)
