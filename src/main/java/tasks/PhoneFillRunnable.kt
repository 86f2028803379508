package tasks

import app.ui.LoginPwdFragment
import app.ui.PhoneLoginFragment
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity

/** Puts the account's phone into both login tabs (code login and password login). */
class PhoneFillRunnable(
    private val activity: LoginOneKeyActivity,
    private val phone: String
) : Runnable {
    override fun run() {
        activity.supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is PhoneLoginFragment -> {
                    fragment.phoneNumber = phone
                    if (fragment.isBindingAvailable()) fragment.binding.etPhone.setText(phone)
                }
                // Another account's phone: its password is not filled in.
                is LoginPwdFragment -> if (fragment.isBindingAvailable()) fragment.fillAccount(phone, null)
            }
        }
    }
}
