/*
 * Click handler that flips the resolution list between visible and hidden, then rebinds its
 * adapter so entries reflect the current state.
 */
package app.phone

import android.view.View

import app.phone2.setVisible
import com.lormevio.qygf.databinding.DialogPhoneGamePlayMenuBinding

class ResolutionToggleHandler(private val binding: DialogPhoneGamePlayMenuBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        binding.clResolutionList.setVisible(binding.clResolutionList.visibility != View.VISIBLE)
        binding.rvResolution.adapter?.notifyDataSetChanged()
    }
}
