/*
 * Click handler that ignores the clicked view and calls the fragment's static updateAuthorizeTab
 * with the held fragment, binding and a false flag.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeRecordBinding

internal class AuthRecordRefreshClick(
    private val fragment: PhoneAuthorizeRecordFragment,
    private val binding: FragmentPhoneAuthorizeRecordBinding
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        PhoneAuthorizeRecordFragment.updateAuthorizeTab(fragment, binding, false)
    }
}
