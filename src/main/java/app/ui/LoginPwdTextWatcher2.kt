/*
 * Text watcher on the password field that keeps the login button, clear icon and field highlight
 * in step with the typed text.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.phone2.setVisible
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding

internal class LoginPwdTextWatcher2(
    private val binding: FragmentLoginPwdBinding,
    private val host: LoginPwdFragment
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, n1: Int, n2: Int, n3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, n1: Int, n2: Int, n3: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Login is enabled only when both the password and the phone field are non-empty.
        val enabled = text.isNotEmpty() && binding.etPhone.text.toString().isNotEmpty()
        binding.tvLogin.isEnabled = enabled
        binding.ivPwdClear.setVisible(text.isNotEmpty())
        binding.clPwd.isSelected = text.isNotEmpty()
        // After every change, the host refreshes the password icon as well.
        host.updatePasswordIcon()
    }
}
