/*
 * Calls onStart on the given listener, the same as StartListenerInvoker.
 */
package download

object StartListenerInvokerAlt : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onStart()
    }
}
