/*
 * Click handler for password login. Once the agreement gate passes, it checks the phone format and
 * the password length, toasting an error and stopping on the first failure. It then runs the login
 * coroutine in a dialog scope.
 */
package app.ui

import android.view.View
import common.StringUtils
import util.ToastUtils
import com.drake.net.utils.scopeDialog
import com.sjyaz.qygf.R

class LoginPwdClickListener(private val fragment: LoginPwdFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Validation and login run only inside the block passed to requireAgreement.
        LoginPwdFragment.requireAgreement(fragment) {
            val phone = fragment.binding!!.etPhone.text.toString()
            if (!StringUtils.isValidPhone(phone)) {
                ToastUtils.show(fragment.getString(R.string.error_phone_format))
                return@requireAgreement
            }
            val pwd = fragment.binding!!.etPwd.text.toString()
            // Only the length is checked: a 7-character password is rejected and an 8-character
            // one passes.
            if (pwd.length < 8) {
                ToastUtils.show(fragment.getString(R.string.error_pwd_length_format))
                return@requireAgreement
            }
            // Exceptions from the login coroutine are routed to UserErrorCatchHandler.
            fragment.scopeDialog { LoginWithPasswordCoroutine(fragment, phone, pwd).invoke(this) }
                .catch(UserErrorCatchHandler)
        }
    }
}
