/*
 * Opens the message center screen on click; nothing happens when the fragment has no context, such
 * as after detaching.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.mine.MineMsgCenterActivity

class MineMsgCenterClickListener(private val fragment: MineFragment) : Function1<View, Unit> {
    
    override fun invoke(view: View) {
        fragment.context?.run<Context, Unit> {
            startActivity(Intent(this, MineMsgCenterActivity::class.java))
        }
    }
}
