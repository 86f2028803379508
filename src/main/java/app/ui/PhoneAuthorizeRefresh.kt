/*
 * Refreshes the password-authorization screen. It fetches the switch status in the state layout's
 * scope, then shows or hides the password widgets. Errors go to ScopeErrorHandler.
 */
package app.ui

import app.phone2.setVisible
import com.drake.net.utils.scope
import com.drake.statelayout.StateLayout
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding

class PhoneAuthorizeRefresh(private val binding: FragmentPhoneAuthorizeBinding) :
    Function2<StateLayout, Any?, Unit> {
    override fun invoke(statusLayout: StateLayout, any: Any?) {
        statusLayout.scope {
            val result = postAuthPwdStatus("authorizeapi/authorize-password-switch")

            val enable = result.isEnable
            // The set-password entry shows only when the switch is disabled, and the code and
            // forgot-password fields show only when it is enabled.
            binding.tvSetPwd.setVisible(!enable)
            binding.etVerifyCode.setVisible(enable)
            binding.tvForgetPwd.setVisible(enable)
        }.catch(ScopeErrorHandler)
    }


}
