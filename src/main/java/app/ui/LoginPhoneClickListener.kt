/*
 * Send-code handler on the phone login screen. Once the agreement has been accepted, it checks the
 * typed number, then asks for a login verification code inside a dialog-bound coroutine. It passes
 * a callback that opens the verify-code screen in login mode for that number.
 */
package app.ui

import android.view.View
import app.phone2.ScopeErrorLogger
import app.ui.PhoneLoginFragment.Companion.requireAgreementThen
import app.phone2.sendCodeCoroutine
import util.ToastUtils
import com.lormevio.qygf.databinding.FragmentLoginPhoneBinding
import com.lormevio.qygf.ui.act.login.LoginVerifyCodeActivity
import com.drake.net.utils.scopeDialog
import com.sjyaz.qygf.R

class LoginPhoneClickListener(
    private val fragment: PhoneLoginFragment,
    private val binding: FragmentLoginPhoneBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireAgreementThen {
            val phone = binding.etPhone.text.toString()
            // An invalid number shows a format error toast and sends no request.
            if (!common.StringUtils.isValidPhone(phone)) {
                ToastUtils.showToast(fragment.getString(R.string.error_phone_format))
                return@requireAgreementThen
            }
            fragment.scopeDialog {
                // The launch callback checks the context again because it can run after the
                // fragment has detached.
                sendCodeCoroutine(
                    fragment = fragment,
                    { fragment.context?.let { LoginVerifyCodeActivity.launcher.start(it, phone, "params_value_login_type_login", "") } },
                    phone = phone,
                    action = "login",
                )
            }.catch(ScopeErrorLogger)
        }
    }
}
