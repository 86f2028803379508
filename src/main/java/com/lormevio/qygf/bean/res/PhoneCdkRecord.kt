/*
 * Holds one card-key redemption record decoded from JSON, reading the code from the instance_code
 * key, and reformats its time text for display.
 */
package com.lormevio.qygf.bean.res

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneCdkRecord(
    /**
     * 获得的等级
     */
    val grade: String = "",
    /**
     * 卡密信息
     */
    @SerialName("instance_code")
    val instanceCode: String = "",
    /**
     * 使用时间
     */
    val time: String = "",
    /**
     * 类型
     */
    val type: String = ""
) {
    /**
     * Parses time as yyyy-MM-dd HH:mm:ss in the default locale and outputs yyyy年MM月dd日 HH:mm,
     * dropping seconds; unparseable text throws ParseException.
     */
    @Throws(ParseException::class)
    fun timeFormat(): String {
        // The empty default returns an empty string without parsing.
        if (time.isEmpty()) {
            return ""
        }
        // 定义输入时间格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 定义输出时间格式
        val outputFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())

        // 解析输入字符串为 Date 对象
        val date = inputFormat.parse(time) ?: return ""

        // 将其格式化为目标格式
        return outputFormat.format(date)
    }
}
