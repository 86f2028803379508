/*
 * Holds one phone VIP level record decoded by kotlinx.serialization, with each snake_case key
 * mapped to a property. getLevelInt turns the text level into a number.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty string, or to false for
 * isChecked, which stays mutable after decoding.
 */
@Serializable
data class PhoneVipLevel (
    @SerialName("allocation_scheme")    val allocationScheme : String = "",
    @SerialName("create_time")          val createTime        : String = "",
    @SerialName("goods_image")          val goodsImage        : String = "",
    @SerialName("grade_image")          val gradeImage        : String = "",
    @SerialName("grade_name")           val gradeName         : String = "",
    val id                              : String = "",
    @SerialName("instance_system")      val instanceSystem    : String = "",
    val level                           : String= "",
    @SerialName("mb_ram")               val mbRam             : String = "",
    val processor                       : String = "",
    val ram                             : String = "",
    val remake                          : String = "",
    @SerialName("setting_image")        val settingImage      : String = "",
    var isChecked:Boolean=false
){
    //level 转为整数，解析失败时返回 0
    fun getLevelInt():Int{
        return try {
            // A missing level decodes to an empty string, so "" or "3.5" throws here and falls to
            // the catch.
            level.toInt()
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
    }
}
