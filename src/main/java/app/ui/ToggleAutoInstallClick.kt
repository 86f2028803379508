/*
 * Click handler that flips the auto-install row's selected state, so each tap switches it on or
 * off.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentPhoneUploadBinding

class ToggleAutoInstallClick(private val binding: FragmentPhoneUploadBinding) : (View) -> Unit {

    override fun invoke(v: View) {
        binding.clAutoInstall.isSelected = !binding.clAutoInstall.isSelected
    }
}
