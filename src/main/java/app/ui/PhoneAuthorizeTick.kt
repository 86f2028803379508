/*
 * Called on every timer tick; it ignores the count and asks the authorize fragment to refresh its
 * confirm button.
 */
package app.ui

import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding

internal class PhoneAuthorizeTick(
    private val authorizeFragment: PhoneAuthorizeFragment,
    private val binding: FragmentPhoneAuthorizeBinding
) : Function1<Long, Unit> {
    override fun invoke(count: Long) {
        authorizeFragment.updateConfirmButton(binding)
    }
}
