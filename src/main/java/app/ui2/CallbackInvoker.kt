/*
 * Wraps a no-argument callback so that calling the object runs it.
 */
package app.ui2

class CallbackInvoker(
    private val linkClickCallBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        invokeLinkCallback()
    }

    fun invokeLinkCallback() {
        linkClickCallBack()
    }
}
