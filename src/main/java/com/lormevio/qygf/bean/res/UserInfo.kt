/*
 * Holds a user profile decoded with kotlinx.serialization, where @SerialName maps snake_case JSON
 * keys onto the properties. Every property has a default, so absent keys decode without error.
 * Small helpers turn the raw status fields into booleans.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val birthday: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("head_img")
    val headImg: String = "",
    val id: String = "",
    val idcard: String = "",
    var identityFlag: Boolean = false, // 是否实名认证
    val logoff: Boolean = false,
    val name: String = "",
    @SerialName("nick_name")
    val nickName: String = "",
    val notifyFlag: String = "",  //消息推送
    var phone: String = "",
    val sex: String = "",
    @SerialName("wx_bind_status")
    val wxBindStatus: Int = 0, // 是否绑定微信
    @SerialName("notify_status")
    val notifyStatus: String = "",
    @SerialName("wx_data")
    val userBindWxInfo: UserBindWxInfo = UserBindWxInfo(),
    val customerCode: String = ""
) {
    // 1 已绑定; 其他 未绑定
    fun isBindWx(): Boolean {
        return wxBindStatus == 1
    }

    // false 未实名; true 已实名
    fun isCertification(): Boolean {
        // identityFlag is a var, so this reflects any later in-place update to the object.
        return identityFlag
    }

    // notifyFlag 为 notify_true 时需要消息推送
    fun isNeedMsgNotify(): Boolean {
        // The match is exact and case-sensitive, so any other value, including the default, yields
        // false.
        return notifyFlag == "notify_true"
    }

}
