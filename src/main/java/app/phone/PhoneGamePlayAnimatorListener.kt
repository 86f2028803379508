/*
 * Hides the game play screen's loading overlay when its animation ends; the other animation events
 * do nothing.
 */
package app.phone

import android.animation.Animator
import android.view.View
import com.lormevio.qygf.databinding.ActivityNorriNiaGameBinding
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity

class PhoneGamePlayAnimatorListener(
    val activity: PhoneGamePlayActivity,
    val binding: ActivityNorriNiaGameBinding
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the overlay is hidden in that case
        // too.
        activity.runOnUiThread { binding.clLoading.visibility = View.GONE }
    }
    override fun onAnimationRepeat(animation: Animator) {
    }
    override fun onAnimationStart(animation: Animator) {
    }
}
