/*
 * Calls onFinish on the given listener, the same as FinishListenerInvoker.
 */
package download

object FinishListenerInvokerAlt : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onFinish()
    }
}
