package app.phone

import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

/**
 * 游戏剩余时间倒计时结束回调
 */
class GamePlayTimerFinishAction(private val activity: PhoneGamePlayActivity) : () -> Unit {
    override fun invoke() {
        "PhoneGamePlayActivityTag 倒计时结束  " + activity.playTime
        // Called through the class with this activity passed in.
        PhoneGamePlayActivity.onPlayTimeOver(activity)
    }
}
