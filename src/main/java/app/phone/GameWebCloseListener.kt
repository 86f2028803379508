/*
 * Handles a click in a floating window by opening a quit dialog over the activity's game list. The
 * first callback finishes the activity. The second callback receives a game and starts a new
 * GameWebActivity for it, but only when its gameUrl is non-empty and passes
 * StringUtils.isValidUrl; otherwise it shows a toast.
 */
package app.phone

import android.view.View
import app.ui2.CommonDialogs
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowViewClickListener
import com.lormevio.qygf.ui.act.GameWebActivity
import common.StringUtils
import util.ToastUtils

class GameWebCloseListener(val activity: GameWebActivity) : OnWindowViewClickListener<View> {

    override fun onClick(easyWindow: EasyWindow<*>, view: View) {
        CommonDialogs.showGameQuitDialog(
            activity,
            activity.gameList,
            {
                activity.finish()
            },
            {
                var isStartOk = true
                if (it.gameUrl.isNotEmpty()) {
                    if (StringUtils.isValidUrl(it.gameUrl)) {
                        GameWebActivity.start(activity, it)
                    } else {
                        isStartOk = false
                        ToastUtils.show("游戏地址异常")
                    }
                } else {
                    isStartOk = false
                    ToastUtils.show("游戏地址异常")
                }

                // Finishing only after a successful start keeps the current page open when the
                // chosen game's address is rejected.
                if (isStartOk) {
                    activity.finish()
                }
            }
        )
    }
}
