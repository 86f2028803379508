/*
 * Describes one file record from a cloud space listing, decoded by kotlinx.serialization from
 * snake_case keys. Every property has a default, so missing keys decode to empty strings, zero,
 * false or an empty list. The var properties without @SerialName keep their own names as keys and
 * hold mutable install and selection state.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudSpaceFileRecord(
    @SerialName("create_time")
    val createTime: String = "",
    @SerialName("customer_id")
    val customerId: String = "",
    @SerialName("file_image")
    val fileImage: String = "",
    @SerialName("file_md5")
    val fileMd5: String = "",
    @SerialName("file_name")
    val fileName: String = "",
    @SerialName("file_path")
    val filePath: String = "",
    @SerialName("file_size")
    val fileSize: String = "",
    @SerialName("file_type")
    val fileType: String = "",
    @SerialName("file_version")
    val fileVersion: String = "",
    @SerialName("file_package_name")
    val filePackageName: String = "",
    @SerialName("id")
    val id: String = "",
    @SerialName("remake")
    val remake: String = "",
    @SerialName("status")
    val status: String = "",
    var fileInstallStatus: Int = 0,
    var taskId: String = "",
    var taskIds: MutableList<String> = ArrayList(),
    var hasInstallFailed: Boolean = false,
    var isChecked: Boolean = false, // 是否选中
) {
    /**
     * Only a fileType of exactly "1" counts as an app file, so an empty or absent type gives
     * false.
     */
    val isAppFile: Boolean
        get() = fileType == "1"
}
