/*
 * Shared lambda that responds to a retry by calling onUpdate on the listener given.
 */
package com.lormevio.qygf.widgets.downloadview

import download.DownloadListener

val RetryAction: Function1<DownloadListener, Unit> = {
    it.onUpdate()
}
