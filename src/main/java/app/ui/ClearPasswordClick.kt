/*
 * Click handler that empties the password field of the login binding when invoked.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding

class ClearPasswordClick(
    val binding: FragmentLoginPwdBinding
 ) : ((View) -> kotlin.Unit) {
    override fun invoke(it: View) {
        binding.etPwd.setText("")
    }
}
