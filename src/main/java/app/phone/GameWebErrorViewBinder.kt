/*
 * Sets up retry on a game web error view: clicking its msg view starts the loading animation,
 * shows content and reloads the game URL.
 */
package app.phone

import android.view.View
import app.phone2.setOnClickAction
import com.lormevio.qygf.databinding.ActivityGameWebBinding
import com.lormevio.qygf.ui.act.GameWebActivity
import com.sjyaz.qygf.R

class GameWebErrorViewBinder(
    private val activity: GameWebActivity,
) : (View, Any?) -> Unit {
    override fun invoke(errorView: View, payload: Any?) {
        errorView.findViewById<View>(R.id.msg)?.setOnClickAction {
            activity.startLoadingAnimation()
            with(activity.mViewBind as ActivityGameWebBinding) {
                state.showContent()
                // With no game or no URL, the content state stays shown but nothing is loaded.
                val url = activity.game?.gameUrl ?: return@with
                webView.loadUrl(url)
            }
        }
    }
}
