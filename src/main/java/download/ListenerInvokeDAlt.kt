package download

/**
 * A stateless singleton that calls onInstalled on each listener it is applied to (the app was
 * installed, state 90).
 */
object ListenerInvokeDAlt : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onInstalled()
    }
}
