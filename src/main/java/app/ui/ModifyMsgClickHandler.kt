/*
 * Starts the activity from the fragment's own context; if the fragment has no context, for example
 * once detached, the click does nothing.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.mine.MineModifyMsgActivity

/**
 * 点击后跳转 [MineModifyMsgActivity]。
 */
class ModifyMsgClickHandler(private val fragment: MineFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let { context ->
            context.startActivity(Intent(context, MineModifyMsgActivity::class.java))
        }
    }
}
