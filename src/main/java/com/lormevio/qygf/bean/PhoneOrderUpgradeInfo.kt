/*
 * Holds one phone order upgrade record for kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties. Times, counts and prices stay as strings, while cancelNum is a Long and
 * the only var, so it can be reassigned after decoding.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneOrderUpgradeInfo (
    @SerialName("cancel_time")
    val cancelTime: String = "",

    @SerialName("create_time")
    val createTime: String = "",

    @SerialName("grade_icon")
    val gradeIcon: String = "",

    @SerialName("instance_num")
    val instanceNum: String = "",

    @SerialName("pay_time_num")
    val payTimeNum: String = "",

    @SerialName("instance_price")
    val instancePrice: String = "",

    @SerialName("new_grade")
    val newGrade: String = "",

    @SerialName("order_num")
    val orderNum: String = "",

    val price: String = "",

    @SerialName("send_date")
    val sendDate: String = "",

    @SerialName("send_time")
    val sendTime: String = "",

    val status: String = "",

    @SerialName("cancel_num")
    var cancelNum: Long = 0L,

    @SerialName("old_instance")
    val oldInstance: String = "",

    @SerialName("new_instance")
    val newInstance: String = "",

    @SerialName("old_grade")
    val oldGrade: String = ""
)
