/*
 * Forwards each animated value, cast to Int, to the game play activity's updateProgress on every
 * animation frame.
 */
package app.phone

import android.animation.ValueAnimator
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

class PlayActivityAnimUpdater(
    private val activity: PhoneGamePlayActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.updateProgress(animation.animatedValue as Int)
    }
}
