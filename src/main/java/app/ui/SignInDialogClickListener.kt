/*
 * On click, shows the sign-in dialog's description section and hides both the sign-in data section
 * and the close icon.
 */
package app.ui

import android.view.View
import app.phone2.hide
import app.phone2.show
import com.lormevio.qygf.databinding.FragmentSignInDialogBinding

class SignInDialogClickListener(private val binding: FragmentSignInDialogBinding) :
    ((View) -> Unit) {
    override fun invoke(p1: View) {
        binding.llDescRoot.show()
        binding.llSignInDataRoot.hide()
        binding.ivSignInClose.hide()
    }
}
