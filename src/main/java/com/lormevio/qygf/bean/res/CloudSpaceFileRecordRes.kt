/*
 * Serializable cloud-space usage response: JSON keys file_size, user_size and remaining_Percentage
 * map to renamed properties, alongside a page of file records; missing keys decode to their zero
 * or empty defaults.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudSpaceFileRecordRes(
        @SerialName("file_size")
        val totalSize: Long = 0,
        @SerialName("user_size")
        val usedSize: Long = 0,         //已使用容量
        @SerialName("remaining_Percentage")
        val percent: String = "",
        val list: MutableList<CloudSpaceFileRecord> = mutableListOf(),      //文件记录
        val page: Int = 0,
        val count: String = ""
)
