/*
 * Action object, built with an offset and a total length, whose invoke calls onProgress on the
 * given DownloadListener.
 */
package com.lormevio.qygf.widgets.downloadview

import download.DownloadListener

/**
 * Action for progress updates
 */
class ProgressUpdateAction(
    private val currentOffset: Long,
    private val totalLength: Long,
) : Function1<DownloadListener, Unit> {
    override fun invoke(it: DownloadListener) {
        it.onProgress()
    }
}
