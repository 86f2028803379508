/*
 * Holds one phone group with its instances, as decoded from JSON by kotlinx.serialization.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to zero, empty text or an empty list.
 */
@Serializable
data class PhoneGroupInfo(
    @SerialName("group_id")
    val groupId: Int = 0,
    val instanceList: List<PhoneInstance> = emptyList(),
    var name: String = "",
    val num: Int = 0,
    val sort: Int = 0
)
