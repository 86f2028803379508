/*
 * Click handler that opens GameMatchAgeFragment as a dialog over the game detail activity, tagged
 * "matchAge".
 */
package app.phone

import android.view.View
import app.ui.GameMatchAgeFragment
import com.lormevio.qygf.ui.act.GameDetailActivity

class GameDetailMatchAgeClick(
    private val activity: GameDetailActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        GameMatchAgeFragment().show(activity.supportFragmentManager, "matchAge")
    }
}
