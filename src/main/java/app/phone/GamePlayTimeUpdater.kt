/*
 * Tick callback that stores the remaining value on the activity, then refreshes its countdown
 * display.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

/**
 * 游戏剩余时间倒计时更新 Lambda
 */
class GamePlayTimeUpdater(private val activity: PhoneGamePlayActivity) : (Long) -> Unit {
    override fun invoke(remainMs: Long) {
        activity.playTime = remainMs
        activity.updateCountDown()
    }
}
