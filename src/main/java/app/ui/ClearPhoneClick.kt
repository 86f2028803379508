/*
 * Click handler that empties the phone-number field of the password login form.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding

class ClearPhoneClick(
    private val binding: FragmentLoginPwdBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.etPhone.setText("")
    }
}
