/*
 * Describes a local image as an upload item built from a picked LocalMedia. The upload key, upload
 * name and record name all come from the file name.
 */
package com.lormevio.qygf.bean

import com.luck.picture.lib.entity.LocalMedia
import com.lormevio.qygf.bean.upload.UploadInfo

data class ImageInfo(
    val localFilePath: String = "", val fileName: String = "", val size: Long = 0
) : UploadInfo() {
    companion object {
        fun newFromMedia(
            media: LocalMedia, instanceCode: String, instanceName: String
        ): ImageInfo {
            return ImageInfo(
                media.realPath, media.fileName, media.size
            ).also {
                it.instanceCode = instanceCode
                it.instanceName = instanceName
                it.fileType = "FILE_TYPE_IMAGE"
                it.uploadTotalSize = it.size
                // The media's customData is parsed with toLong, so text that is not a number
                // throws.
                it.uploadStartTime = media.customData.toLong()
            }
        }
    }

    override fun getFilePath() = localFilePath

    /**
     * Two images with the same file name get the same key.
     */
    override fun getKey() = fileName

    override fun getUploadFileName() = fileName

    override fun getUploadRecordName() = fileName
}
