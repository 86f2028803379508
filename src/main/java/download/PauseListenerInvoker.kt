/*
 * Stateless function object that calls onPause on whichever listener it is given.
 */
package download

object PauseListenerInvoker : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onPause()
    }
}
