/*
 * Singleton callback that forwards a pause notification to whichever DownloadListener it is
 * invoked with.
 */
package com.lormevio.qygf.widgets.downloadview

import download.DownloadListener

/**
 * Action for pause propagation
 */
object PausePropagateAction : Function1<DownloadListener, Unit> {
    override fun invoke(listener: DownloadListener) {
        listener.onPause()
    }
}
