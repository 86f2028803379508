/*
 * TextWatcher that, after every edit, has the PhoneAuthorizeFragment held as viewModel update its
 * confirm button from the binding. The before-change and on-change callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding

class PhoneInputWatcher(
    private val viewModel: PhoneAuthorizeFragment,
    private val binding: FragmentPhoneAuthorizeBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val viewModel = viewModel
        val binding = binding
        viewModel.updateConfirmButton(binding)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
