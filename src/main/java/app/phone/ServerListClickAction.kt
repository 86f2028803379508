/*
 * Click handler that opens a GameServerListDialog for the activity's gameId and shows it under a
 * fixed fragment tag.
 */
package app.phone

import android.view.View
import app.ui.GameServerListDialog
import com.lormevio.qygf.ui.act.GameDetailActivity

class ServerListClickAction(private val activity: GameDetailActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        GameServerListDialog(activity.gameId).show(activity.supportFragmentManager, "GameServerListDialogFragment")
    }
}
