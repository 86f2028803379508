/*
 * On click, opens the game's role URL in BasicWebActivity, or shows a toast instead when that URL
 * is empty.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.ui.act.GameDetailActivity
import kotlin.jvm.internal.Lambda
import util.ToastUtils

class GameRoleClick(val activity: GameDetailActivity) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // A URL made only of whitespace is not empty, so it still opens the web screen.
        if (activity.gameDetailInfo.gameRoleUrl.isEmpty()) {
            ToastUtils.toast("未涉及隐私权限或开发者正在努力完善中...")
        } else {
            BasicWebActivity.launch(activity, "", activity.gameDetailInfo.gameRoleUrl)
        }
    }

}
