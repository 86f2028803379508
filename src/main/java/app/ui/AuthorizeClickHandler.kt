/*
 * Click callback that, on any view click, calls the fragment's switchTab with this binding and
 * false.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding

internal class AuthorizeClickHandler(
    private val fragment: PhoneAuthorizeManagerFragment,
    private val binding: FragmentPhoneAuthorizeManagerBinding
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.switchTab(binding, false)
    }
}
