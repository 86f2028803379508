package download

/**
 * Events of one game download, keyed by URL in DownloadManager. Every method has an empty body,
 * so a listener overrides only the events it shows. The state codes are DownloadTask.state.
 */
interface DownloadListener {
    /** Back to 10: not downloaded (file missing, app removed). */
    fun onIdle() {}

    /** 11: queued behind other downloads. */
    fun onWaiting() {}

    /** 20: the download started. */
    fun onStart() {}

    /** 30: more bytes arrived; the task holds the sizes. */
    fun onProgress() {}

    /** Something changed that only needs a redraw (connected, retry). */
    fun onUpdate() {}

    /** 40: paused by the user or by a lost connection. */
    fun onPause() {}

    /** 60: the download failed. */
    fun onError() {}

    /** 80 found on disk when the view is bound: ready to install. */
    fun onReady() {}

    /** 80: the download finished; the APK can be installed. */
    fun onCompleted() {}

    /** 90: the app is installed. */
    fun onInstalled() {}

    fun onFinish() {}
}
