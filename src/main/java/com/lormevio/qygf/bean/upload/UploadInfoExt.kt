package com.lormevio.qygf.bean.upload

import app.ui2.GsonUtil

/**
 * A copy that shares nothing with the original: the saved fields go through JSON, and the
 * in-memory icon of an app is carried over. Listeners and running tasks are not copied.
 */
fun <T : UploadInfo> T.deepCopy(): T {
    val copy = GsonUtil.fromJson(GsonUtil.toJson(this), javaClass)
    if (this is AppInfo && copy is AppInfo) {
        copy.apkIcon = apkIcon
    }
    return copy
}
