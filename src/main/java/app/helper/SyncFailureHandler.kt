/*
 * Records a sync failure on the upload by storing the error message, or fixed fallback text when
 * there is none, then sets SYNC_FAILED through FileUploadOssHelper.
 */
package app.helper

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState

internal class SyncFailureHandler(private val uploadInfo: UploadInfo) :
    Function2<AndroidScope, Throwable, Unit> {

    override fun invoke(androidScope: AndroidScope, throwable: Throwable) {
        uploadInfo.uploadFailReason = throwable.message ?: "同步失败"

        FileUploadOssHelper.instance.updateState(
            uploadInfo
            , UploadState.SYNC_FAILED
        )
    }
}
