/*
 * Click callback for the authorize-manager screen: any view click asks the fragment to switch
 * tabs, passing its binding and true.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding

internal class AuthorizeManagerClickListener(
    private val fragment: PhoneAuthorizeManagerFragment,
    private val binding: FragmentPhoneAuthorizeManagerBinding
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.switchTab(binding, true)
    }

}
