package com.lormevio.qygf.widgets.downloadview

import download.DownloadListener

/**
 * Action for pause notification
 */
val PauseNotifyAction: Function1<DownloadListener, Unit> = {
    it.onPause()
}
