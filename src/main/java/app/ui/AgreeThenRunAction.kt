/*
 * Ticks the phone-login agreement checkbox and then runs the wrapped action, so the action sees it
 * checked; both are skipped while the fragment is detached or has no view.
 */
package app.ui

import com.lormevio.qygf.databinding.FragmentLoginPhoneBinding

class AgreeThenRunAction(private val fragment: PhoneLoginFragment, private val action: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (fragment.isAdded && fragment.view != null) {
            val binding = fragment.binding!! as FragmentLoginPhoneBinding
            binding.cpAgree.isChecked = true
            action.invoke()
        }
    }
}
