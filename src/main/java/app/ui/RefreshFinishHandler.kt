/*
 * Stops the main fragment's pull-to-refresh animation for any refresh reason, whichever reason
 * arrives.
 */
package app.ui

import app.helper.RefreshReason
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding

internal class RefreshFinishHandler(private val fragment: PhoneMainFragment) : (RefreshReason) -> Unit {
    override fun invoke(it: RefreshReason) {
        (fragment.binding as FragmentPhoneMainBinding).page.finishRefresh()
    }
}
