package app.phone

import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

/**
 * 游戏剩余时间倒计时结束回调
 */
class GamePlayTimerFinishAction(private val activity: PhoneGamePlayActivity) : () -> Unit {
    override fun invoke() {
        "PhoneGamePlayActivityTag 倒计时结束  " + activity.playTime
        // Time is up: the game stops and the game-over dialog shows.
        activity.showExitDialog()
    }
}
