package com.lormevio.qygf.bean.upload

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

/** Upload progress of one UploadInfo, called by FileUploadOssHelper.notifyListener. */
interface OnUploadListener {
    fun onWaiting()

    fun onProcess(uploaded: Long, total: Long)

    fun onPause()

    fun onParsing()

    fun onParseFail()

    fun onSuccess()

    fun onRecordSuccess()

    fun onFail(clientExcepion: ClientException?, serviceException: ServiceException?)

    fun onSyncing()
}
