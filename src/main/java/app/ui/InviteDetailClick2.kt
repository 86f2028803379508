/*
 * Click handler that opens the invite detail page in BasicWebActivity with an empty second
 * argument, only while the fragment has a context.
 */
package app.ui

import android.view.View

class InviteDetailClick2(
    val fragment: MineFragment
 ) : ((View) -> kotlin.Unit) {
    override fun invoke(it: View) {
        fragment.context?.let { context ->
            val url = "https://app.example/invite/detail"
            com.lormevio.qygf.basic.BasicWebActivity.launch(
                context,
                "",
                url
            )
        }
    }
}
