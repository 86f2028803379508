/*
 * Shared lambda that forwards an onUpdate call to the DownloadListener it receives.
 */
package com.lormevio.qygf.widgets.downloadview

import download.DownloadListener

val ProgressInvalidateAction: Function1<DownloadListener, Unit> = {
    it.onUpdate()
}
