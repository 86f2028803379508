/*
 * Wires the authorization form: the input watchers, phone picker, quantity view and confirm button
 * each get a handler object built from this fragment or its binding. phoneInstances holds the
 * selected phones and, together with the two inputs and the quantity, decides what
 * updateConfirmButton returns. The state layout refreshes on every resume, and requestWithDialog
 * starts the network request.
 */
package app.ui

import androidx.activity.result.contract.ActivityResultContracts
import ui.base.fragment.BindingFragment
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding
import com.sjyaz.qygf.R
import app.phone2.appendClickableSpan
import app.phone2.setOnClickAction

/**
 * 手机授权页：填写授权账号、验证码，选择手机和数量后确认。
 */
class PhoneAuthorizeFragment : BindingFragment<FragmentPhoneAuthorizeBinding>() {
    var phoneInstances = mutableListOf<PhoneInstance>()

    /**
     * This is registered in a property initializer because the Activity Result API requires
     * registration before the fragment is created; results go to PhoneListResultCallback.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhoneListResultCallback(this))

    /**
     * Runs PhoneAuthorizeRequest under a loading dialog and sends failures to
     * PhoneAuthorizeErrorHandler.
     */
    fun requestWithDialog(binding: FragmentPhoneAuthorizeBinding) {
        scopeDialog(block = PhoneAuthorizeRequest(binding, this)).catch(PhoneAuthorizeErrorHandler)
    }

    override fun initViews() {
        val binding = mViewBind

        binding.stateLayout.onRefresh(PhoneAuthorizeRefresh(binding))

        binding.etAuthAccount.addTextChangedListener(PhoneInputWatcher(this, binding))
        
        binding.etVerifyCode.addTextChangedListener(PhoneAuthorizeTextWatcher(this, binding))

        binding.tvSetPwd.setOnClickAction(AuthorizePwdClick(this))

        binding.clPhoneSelect.setOnClickAction(GroupSelectClickLambda(this))

        binding.numView.setNumChangeListener(PhoneAuthorizeTick(this, binding))

        binding.clTitle.setOnClickAction(ToggleContentClick(binding))

        val agreement = getString(R.string.agreement_phone_authorize)
        binding.tvAuthAgreement.appendClickableSpan(agreement, action = OpenAuthWebAction(this, agreement))

        binding.tvForgetPwd.setOnClickAction(PhoneAuthorizeClickListener(this))

        binding.tvConfirm.setOnClickAction(PhoneAuthorizeAgreeListener(binding, this, agreement))
    }

    /**
     * 更新确认按钮状态（账号、6 位验证码、已选手机、数量任一不满足时禁用）。
     */
    fun updateConfirmButton(binding: FragmentPhoneAuthorizeBinding) {
        val authAccount = binding.etAuthAccount.text.toString()
        val code = binding.etVerifyCode.text.toString()
        val instances = phoneInstances.isEmpty()
        val num = binding.numView.num
        // Example: with the account filled, the code 12345 (five digits) gives false; the code
        // 123456 still gives false if no phone is selected or num is 0.
        binding.tvConfirm.isEnabled = authAccount.isNotEmpty() && code.isNotEmpty() && code.length == 6 && !instances && num > 0
    }

    override fun onResume() {
        super.onResume()
        mViewBind.stateLayout.refreshing()
    }

    companion object
}
