package download

/**
 * A stateless singleton that calls onIdle on each listener it is applied to (the app was removed,
 * so the task is back to state 10).
 */
object ListenerInvokeAAlt : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onIdle()
    }
}
