/*
 * Floating-window click handler that opens the more-options fragment for the activity's current
 * game under the tag "more". It does nothing while the activity has no game.
 */
package app.phone

import android.view.View

import app.ui.GameWebMoreFragment
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowViewClickListener
import com.lormevio.qygf.ui.act.GameWebActivity

class MoreMenuClickListener(private val activity: GameWebActivity) :
    OnWindowViewClickListener<View> {
    override fun onClick(window: EasyWindow<*>, view: View) {
        val webGame = activity.game
        if (webGame != null) {
            GameWebMoreFragment(webGame).show(activity.supportFragmentManager, "more")
        }
    }
}
