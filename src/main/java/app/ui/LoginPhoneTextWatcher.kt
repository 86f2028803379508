/*
 * Enables the get-code button once the phone field holds exactly 11 characters; the other two
 * callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.lormevio.qygf.databinding.FragmentLoginPhoneBinding

class LoginPhoneTextWatcher(private val binding: FragmentLoginPhoneBinding) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null s becomes the string "null", which is four characters long, so it does not enable
        // the button.
        val input = s.toString()
        if (input.length == 11) {
            binding.tvGetCode.isEnabled = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
