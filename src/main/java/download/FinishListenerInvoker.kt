/*
 * Stateless function object that calls onFinish on whichever listener it is given.
 */
package download

object FinishListenerInvoker : (DownloadListener) -> Unit {
    override fun invoke(listener: DownloadListener) {
        listener.onFinish()
    }
}
