/*
 * On click, hides the description section and shows the sign-in data section and the close button.
 * The clicked view itself is ignored.
 */
package app.ui

import android.view.View
import app.phone2.hide
import app.phone2.show
import com.lormevio.qygf.databinding.FragmentSignInDialogBinding

class SignInDialogSetup(private val binding: FragmentSignInDialogBinding) :
    Function1<View, Unit> {

    override operator fun invoke(it: View) {
        binding.llDescRoot.hide()
        binding.llSignInDataRoot.show()
        binding.ivSignInClose.show()
    }
}
