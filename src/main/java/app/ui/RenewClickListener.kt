/*
 * Click action that opens the renew payment screen, passing null as its second argument, and hides
 * the red-dot hint on the phone main page.
 */
package app.ui

import android.view.View
import app.phone2.hide
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity

class RenewClickListener(
    private val phoneMainFragment: PhoneMainFragment,
    private val binding: FragmentPhoneMainBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        // With no context, as when detached, no screen opens, but the hint is still hidden.
        phoneMainFragment.context?.let {
            PhoneRenewActivity.start(it, null)
        }
        if (binding.vRedTip.visibility == View.VISIBLE) {
            binding.vRedTip.hide()
        }
    }
}
