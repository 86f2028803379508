/*
 * On any click, opens the game's privacy URL from the activity's detail info in BasicWebActivity,
 * with an empty string as the second argument.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.ui.act.GameDetailActivity
import kotlin.jvm.internal.Lambda

class GamePrivacyClick(val activity: GameDetailActivity) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        BasicWebActivity.launch(activity, "", activity.gameDetailInfo.gamePrivacyUrl)
    }

}
