/*
 * Re-checks the confirm button after every edit by calling the owner's updateConfirmButton with
 * the binding; the before-change and on-change callbacks are empty.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding

class PhoneAuthorizeTextWatcher(
    private val owner: PhoneAuthorizeFragment,
    private val binding: FragmentPhoneAuthorizeBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        owner.updateConfirmButton(binding)
    }
}
