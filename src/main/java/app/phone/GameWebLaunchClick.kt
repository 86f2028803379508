/*
 * Relaunches GameWebActivity for the current game and finishes this instance; does nothing when no
 * game is set.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.ui.act.GameWebActivity

class GameWebLaunchClick(
    private val activity: GameWebActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.game?.let { game ->
            GameWebActivity.start(activity, game)
            activity.finish()
        }
    }
}
