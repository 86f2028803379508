/*
 * Click handler that opens the play screen for the game on the detail activity, passing its id and
 * its full detail info.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

class GameDetailClickListener(private val activity: GameDetailActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        PhoneGamePlayActivity.start2(activity, activity.gameDetailInfo.id, activity.gameDetailInfo)
    }
}
