package com.lormevio.qygf.bean.upload

/** Result of syncing an uploaded file to the cloud phone. */
interface OnSyncListener {
    fun onSyncSuccess()

    fun onSyncFail()
}
