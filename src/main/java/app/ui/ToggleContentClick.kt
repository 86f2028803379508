/*
 * Click handler that expands or collapses the authorize content panel and turns the arrow to
 * match.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import app.phone2.setVisible
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding

class ToggleContentClick(private val binding: FragmentPhoneAuthorizeBinding) : (View) -> Unit {

    override fun invoke(v: View) {
        val isVisible = binding.flContent.isVisible
        binding.flContent.setVisible(!isVisible)
        // Rotates by -90 when hiding and by +90 when showing, so repeated taps swing the arrow
        // between two angles.
        binding.ivArrow.animate().rotationBy(if (isVisible) -90F else 90F).setDuration(200).start()
    }
}
