/*
 * Click handler that ignores the tapped view and calls startSearch on the held GameSearchActivity,
 * resolved in its companion scope.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.ui.act.GameSearchActivity

class GameSearchClickAction(private val activity: GameSearchActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        with(GameSearchActivity.Companion) {
            activity.startSearch()
        }
    }

}
