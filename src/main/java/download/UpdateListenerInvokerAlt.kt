/*
 * Calls onUpdate on the given listener, the same as UpdateListenerInvoker.
 */
package download

object UpdateListenerInvokerAlt : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onUpdate()
    }
}
