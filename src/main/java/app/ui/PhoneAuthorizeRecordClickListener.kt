/*
 * Forwards a click to PhoneAuthorizeRecordFragment.updateAuthorizeTab with the fragment, its
 * binding and true.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeRecordBinding

class PhoneAuthorizeRecordClickListener(
    private val fragment: PhoneAuthorizeRecordFragment,
    private val binding: FragmentPhoneAuthorizeRecordBinding
) : Function1<View, Unit> {
    
    override fun invoke(view: View) {
        PhoneAuthorizeRecordFragment.updateAuthorizeTab(fragment, binding, true)
    }
}
