/*
 * Opens a web page in BasicWebActivity with the given link content and a fixed page address, but
 * only while the fragment still has a context.
 */
package app.ui

import com.lormevio.qygf.basic.BasicWebActivity

class OpenAuthWebAction(
    private val fragment: PhoneAuthorizeFragment,
    private val linkContent: String,
) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            BasicWebActivity.launch(it, linkContent, "https://download.company.example/html/sj_yun_auth.html")
        }
    }
}
