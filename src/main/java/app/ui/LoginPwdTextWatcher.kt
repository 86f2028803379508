/*
 * Watches the phone field on the password login screen. An edit made while the screen is not
 * filling from a saved record drops the pending record and clears the password. Login is enabled
 * only when both fields have text, and the clear icon shows whenever the phone field has text.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.phone2.setVisible
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding

class LoginPwdTextWatcher(
    private val loginFragment: LoginPwdFragment,
    private val binding: FragmentLoginPwdBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val sPhone = s.toString()
        if (!loginFragment.isFillingFromRecord) {
            loginFragment.pendingRecord = null
            if (binding.etPwd.text.length > 0) binding.etPwd.setText("")
        }
        binding.tvLogin.isEnabled =
            sPhone.isNotEmpty() && binding.etPwd.text.toString().isNotEmpty()
        binding.ivClear.setVisible(sPhone.isNotEmpty())
    }
}
