/*
 * Stateless function object that calls onStart on whichever listener it is given.
 */
package download

object StartListenerInvoker : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onStart()
    }
}
