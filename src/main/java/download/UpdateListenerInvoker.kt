/*
 * Stateless function object that calls onUpdate on whichever listener it is given.
 */
package download

object UpdateListenerInvoker : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onUpdate()
    }
}
