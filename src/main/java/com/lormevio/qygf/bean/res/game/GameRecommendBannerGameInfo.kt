/*
 * Holds one recommended-banner game decoded by kotlinx.serialization from snake_case keys, and
 * serves it to download code as DownloadParams by mapping its fields onto that interface.
 */
package com.lormevio.qygf.bean.res.game

import download.DownloadParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys absent from the input decode to empty values instead of
 * failing.
 */
@Serializable
data class GameRecommendBannerGameInfo(
    @SerialName("android_download_url")
    val androidDownloadUrl: String = "",
    @SerialName("android_package_name")
    val androidPackageName: String = "",
    @SerialName("game_code")
    val gameCode: String = "",
    @SerialName("game_icon")
    val gameIcon: String = "",
    @SerialName("id")
    val id: String = "",
    @SerialName("name")
    val name: String = "",
    @SerialName("status")
    val status: String = "",
    @SerialName("type_data")
    val typeData: List<GameTypeData> = listOf(),
    @SerialName("yun_download_url")
    val yunDownloadUrl: String = "",
    @SerialName("game_size")
    val gameSize: String = ""
) : DownloadParams {
    override val apkPackageName: String get() {
        return androidPackageName
    }

    override val downloadFileName: String get() {
        // The file name comes from the display name, e.g. "Chess" gives "Chess.apk".
        return "$name.apk"
    }

    override val downloadFileSize: String get() {
        // Appends the unit to the raw size, e.g. "120" becomes "120M".
        return "${gameSize}M"
    }

    override val downloadUrl: String get() {
        return androidDownloadUrl
    }

    override val gameId: String get() {
        return id
    }
}
