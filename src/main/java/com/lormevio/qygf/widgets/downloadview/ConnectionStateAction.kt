/*
 * Shared lambda that calls onCompleted on whichever DownloadListener it receives.
 */
package com.lormevio.qygf.widgets.downloadview

import download.DownloadListener

val ConnectionStateAction: Function1<DownloadListener, Unit> = {
    it.onCompleted()
}
