/*
 * Click handler that opens the invite detail page in BasicWebActivity, passing an empty string as
 * the second argument.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.basic.BasicWebActivity

class InviteDetailClick(private val fragment: MineFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        /**
         * 点击触发进入邀请详情
         */
        val context = fragment.context
        // A detached fragment has no context, so nothing is launched.
        if (context != null) {
            BasicWebActivity.launch(
                context,
                "",
                "https://app.example/invite/detail"
            )
        }
    }
}
