/*
 * A game record decoded from JSON with kotlinx.serialization. Every property has a default, so a
 * missing key decodes to an empty string, zero or an empty list. The record serves the download
 * layer through DownloadParams, which reads the package name, id, Android URL, an ".apk" file name
 * built from the name, and the formatted size. It serves change detection through ICompareInfo.
 * Size comes from the single gameSize string in two forms: display text ending in "M", and a byte
 * count.
 */
package com.lormevio.qygf.bean.res.game

import com.lormevio.qygf.bean.res.ICompareInfo
import download.DownloadParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class GameInfo(
    @SerialName("admin_id") val adminId: String = "",
    @SerialName("android_download_url") val androidDownloadUrl: String = "",
    @SerialName("android_package_name") val androidPackageName: String = "",
    @SerialName("create_time") val createTime: String = "",
    @SerialName("end_time") val endTime: String = "",
    @SerialName("file_md5") val fileMd5: String = "",
    @SerialName("game_age_grading") val gameAgeGrading: String = "",
    @SerialName("game_app_filing_url") val gameAppFilingUrl: String = "",
    @SerialName("game_channel_id") val gameChannelId: String = "",
    @SerialName("game_code") val gameCode: String = "",
    @SerialName("game_hot_num") val gameHotNum: String = "",
    @SerialName("game_icon") val gameIcon: String = "",
    @SerialName("game_privacy_url") val gamePrivacyUrl: String = "",
    @SerialName("game_publisher") val gamePublisher: String = "",
    @SerialName("game_role_url") val gameRoleUrl: String = "",
    @SerialName("game_size") val gameSize: String = "",
    @SerialName("game_title") val gameTitle: String = "",
    @SerialName("game_update_time") val gameUpdateTime: String = "",
    @SerialName("game_version") val gameVersion: String = "",
    @SerialName("game_version_id") val gameVersionId: String = "",
    @SerialName("game_warehouse_id") val gameWarehouseId: String = "",
    @SerialName("hot_num") val hotNum: String = "",
    @SerialName("id") val id: String = "",
    @SerialName("ios_download_url") val iosDownloadUrl: String = "",
    @SerialName("merchant_id") val merchantId: String = "",
    @SerialName("name") val name: String = "",
    @SerialName("start_time") val startTime: String = "",
    @SerialName("status") val status: String = "",
    @SerialName("type_data") val typeData: List<GameTypeData> = emptyList(),
    @SerialName("update_time") val updateTime: String = "",
    @SerialName("yun_download_url") val yunDownloadUrl: String = "",
    @SerialName("is_yun_play") val isPhoneGamePlay: Int = 0
):DownloadParams, ICompareInfo {

    override val apkPackageName: String get() {
        return androidPackageName
    }
    override val gameId: String get() {
        return id
    }
    override val downloadUrl: String get() {
        return androidDownloadUrl
    }

    // The name is used as is, so an empty name gives ".apk".
    override val downloadFileName: String get() {
        return "$name.apk"
    }

    // The download layer receives display text such as "35M", not bytes; getFileSize gives the
    // byte value.
    override val downloadFileSize: String get() {
        return getGameSizeFormat()
    }

    override fun getCompareId(): String {
        return id
    }

    // Despite its name this returns equality, not an ordering, and only the fields listed below
    // count, so changes to status, times or URLs other than Android do not make two records
    // differ.
    override fun compareTo(t: ICompareInfo): Boolean {
        if (t is GameInfo) {
            return id == t.id
                    && name == t.name
                    && gameIcon == t.gameIcon
                    && androidDownloadUrl == t.androidDownloadUrl
                    && androidPackageName == t.androidPackageName
                    && fileMd5 == t.fileMd5
                    && gameHotNum == t.gameHotNum
                    && gameVersion == t.gameVersion
                    && typeData == t.typeData

        }
        // Any other ICompareInfo type is never equal, even with the same compare id.
        return false
    }

    /**
     * 游戏大小拼接
     */
    fun getGameSizeFormat(): String {
        // An empty gameSize yields just "M".
        return "${gameSize}M"
    }

    /**
     * 获取当前游戏的年龄分级字符串
     */
    fun getMatchAgeStr(): String {
        // Codes other than "1", "2" and "3", including the empty default, give an empty label.
        return when (gameAgeGrading) {
            "1" -> "12岁+"
            "2" -> "14岁+"
            "3" -> "16岁+"
            else -> ""
        }
    }

    /**
     * 判断当前游戏是否为手游
     */
    fun isPhoneGamePlayValid(): Boolean {
        // Only exactly 1 counts, so the default 0 gives false.
        return isPhoneGamePlay == 1
    }

    // For example, "1.5" becomes 1.5 × 1048576 = 1572864 bytes; toLong drops any fractional byte.
    fun getFileSize(): Long {
        // gameSize is in megabytes; convert to bytes
        return try {
            (gameSize.toDouble() * 1024 * 1024).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            // Empty or non-numeric gameSize throws NumberFormatException and ends here, so an
            // unparsable size looks the same as zero bytes.
            0L
        }
    }
}
