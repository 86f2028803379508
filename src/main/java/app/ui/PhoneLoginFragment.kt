/*
 * Phone-number login screen. It focuses the number field with the keyboard shown, fills the field
 * from phoneNumber or the launching intent, and wires the get-code, one-key and WeChat buttons to
 * handlers that receive this fragment. requireAgreementThen runs an action at once when the
 * agreement box is ticked, and otherwise shows the privacy dialog with a wrapper around the
 * action.
 */
package app.ui

import app.helper.AgreementSpanHelper
import app.helper.DefaultFlavorStrategy
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone2.showKeyboard
import app.ui2.CommonDialogs
import com.lormevio.qygf.databinding.FragmentLoginPhoneBinding
import ui.base.fragment.BindingFragment

class PhoneLoginFragment : BindingFragment<FragmentLoginPhoneBinding>() {

    /**
     * Must be set before initViews runs to prefill the field.
     */
    var phoneNumber: String? = null

    override fun initViews() {
        // 自动聚焦并弹出键盘
        binding.etPhone.requestFocus()
        binding.etPhone.showKeyboard()

        binding.etPhone.addTextChangedListener(LoginPhoneTextWatcher(binding))
        context?.let {
            AgreementSpanHelper.applyAgreementLinks(
                it,
                binding.tvPrivacy.text.toString(),
                binding.tvPrivacy
            )
        }

        phoneNumber?.let { binding.etPhone.setText(it) }

        // When account_login is true, account_phone overwrites any phoneNumber prefill, and an
        // empty string is used if the extra is missing.
        if (activity?.intent?.getBooleanExtra("account_login", false) == true) {
            binding.etPhone.setText(activity?.intent?.getStringExtra("account_phone") ?: "")
        }

        binding.tvGetCode.setOnClickAction(LoginPhoneClickListener(this,binding))


        // When other login channels are exposed, one-key login is shown and WeChat is hidden.
        // Otherwise the layout's own visibility stands.
        if (DefaultFlavorStrategy.shouldExposeOtherLoginChannels()) {
            binding.llOtherLoginModelRoot.setVisible(true)
            binding.clOtherLoginModelTitle.setVisible(true)
            binding.tvOneKey.setVisible(true)
            binding.tvWeChat.setVisible(false)
        }

        //一键登录
        binding.tvOneKey.setOnClickAction(OneKeyLoginClickListener(this@PhoneLoginFragment))

        //微信登录
        binding.tvWeChat.setOnClickAction(LoginClickHandler(this@PhoneLoginFragment))


    }

    companion object {
        /**
         * 检查协议是否已勾选，已勾选则直接执行，否则弹出隐私协议弹窗。
         */
        fun PhoneLoginFragment.requireAgreementThen(action: () -> Unit) {
            if (binding.cpAgree.isChecked) {
                action()
            } else {
                // Without an attached context no dialog appears and the action never runs.
                context?.let { ctx ->
                    CommonDialogs.showPrivacyDialog(ctx, AgreeThenRunAction(this, action))
                }
            }
        }
    }
}
