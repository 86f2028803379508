/*
 * Password login fragment. initViews first moves a legacy saved account and password pair from
 * shared prefs into the password login history, then wires watchers, click actions and agreement
 * links. fillAccount writes a phone and its record's password into the fields and remembers both.
 * onResume and onViewStateRestored call it again to resync or restore, and requireAgreement runs
 * an action only once the agreement box is checked.
 */
package app.ui

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.widget.PopupWindow
import androidx.core.graphics.drawable.DrawableCompat
import app.helper.AgreementSpanHelper
import app.login.PasswordHistoryClickListener
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.phone2.showKeyboard
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.bean.res.PasswordLoginRecord
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding
import com.lormevio.qygf.utils.helper.PasswordLoginHistory
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment

class LoginPwdFragment : BindingFragment<FragmentLoginPwdBinding>() {

    @JvmField var popupWindow: PopupWindow? = null
    /**
     * Set to true only while fillAccount writes the fields.
     */
    var isFillingFromRecord = false
    /**
     * Record last passed to fillAccount; onResume compares it against fresh history and may set it
     * to null.
     */
    var pendingRecord: PasswordLoginRecord? = null
    /**
     * Phone last filled; onViewStateRestored prefers it over the phone field's text.
     */
    private var pendingPhone = ""

    override fun initViews() {
        val sharedPrefs = SharedPrefs.getInstance()
        val savedAccountJson = sharedPrefs.getString("accountAndPwd")
        if (savedAccountJson.isNotEmpty()) {
            // Malformed JSON yields null here instead of throwing, so the legacy key is still
            // removed below.
            val savedAccount = runCatching {
                GsonUtil.gson.fromJson<Pair<String, String>?>(
                    savedAccountJson,
                    object : TypeToken<Pair<String, String>>() {}.type
                )
            }.getOrNull()
            if (savedAccount != null &&
                !savedAccount.first.isBlank() &&
                !savedAccount.second.isBlank()
            ) {
                // Migrates only when history has no entry for that phone, so an existing record is
                // never overwritten by the legacy pair.
                val hasRecord = PasswordLoginHistory.loadHistory().any {
                    it.phone == savedAccount.first
                }
                if (!hasRecord) {
                    PasswordLoginHistory.savePassword(savedAccount.first, savedAccount.second)
                }
            }
            // Removed whenever the key was non-empty, whether or not it was migrated, so this runs
            // once.
            sharedPrefs.removeKeys("accountAndPwd")
        }

        val b = binding!!
        b.etPhone.requestFocus()
        b.etPhone.showKeyboard()
        b.etPhone.addTextChangedListener(LoginPwdTextWatcher(this, b))
        b.etPwd.addTextChangedListener(LoginPwdTextWatcher2(b, this))

        context?.let {
            AgreementSpanHelper.applyAgreementLinks(
                it,
                b.tvPrivacy.text.toString(),
                b.tvPrivacy
            )
        }

        b.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()

        b.tvForgetPwd.setOnClickAction(ForgetPwdClick(this))
        b.ivPwdStatus.setOnClickListener(DialogActionClickListener(b, this, DEFAULT_MODE))
        b.ivPwdClear.setOnClickAction(ClearPasswordClick(b))
        b.ivClear.setOnClickAction(ClearPhoneClick(b))
        b.ivHistory.setOnClickListener(PasswordHistoryClickListener(this, 2))
        b.tvLogin.setOnClickAction(LoginPwdClickListener(this))

        // Shows the one-key option and hides WeChat; the WeChat click action is still attached
        // below.
        b.llOtherLoginModelRoot.setVisible(true)
        b.clOtherLoginModelTitle.setVisible(true)
        b.tvOneKey.setVisible(true)
        b.tvWeChat.setVisible(false)

        b.tvOneKey.setOnClickAction(LoginOneKeyClickListener(this))
        b.tvWeChat.setOnClickAction(LoginPromptClick(this))

        updateHistoryButton()
    }

    fun animateHistoryArrow(expanded: Boolean) {
        if (!isBindingAvailable()) return
        val ivHistory = binding!!.ivHistory
        // Cancels any running rotation before animating to 180 degrees when expanded or 0 when
        // collapsed, over 180 ms.
        ivHistory.animate().cancel()
        ivHistory.animate()
            .rotation(if (expanded) 180f else 0f)
            .setDuration(180L)
            .start()
        ivHistory.contentDescription = if (expanded) "收起登录记录" else "展开登录记录"
    }

    fun fillAccount(phone: String, record: PasswordLoginRecord?) {
        pendingPhone = phone
        isFillingFromRecord = true
        pendingRecord = record
        val b = binding!!
        b.etPhone.setText(phone)
        b.etPhone.setSelection(phone.length)
        // A null record clears the password field.
        b.etPwd.setText(record?.password ?: "")
        // Re-masks the password after every fill, so the eye icon set below always shows the
        // hidden state.
        b.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        updatePasswordIcon()
        isFillingFromRecord = false
    }

    fun updateHistoryButton() {
        if (!isBindingAvailable()) return
        val hasHistory = PasswordLoginHistory.loadHistory().isNotEmpty()
        binding!!.ivHistory.setVisible(hasHistory)
    }

    fun updatePasswordIcon() {
        val b = binding!!
        val isVisible = b.etPwd.transformationMethod == null
        b.ivPwdStatus.setImageResource(
            if (isVisible) R.drawable.ic_pwd_show_white
            else R.drawable.ic_pwd_hide_white
        )
        val pwd = b.etPwd.text.toString()
        val d = b.ivPwdStatus.drawable
        // Tint is grey while a password is present and the theme tint when the field is empty.
        if (pwd.length > 0) {
            DrawableCompat.setTint(d, requireContext().getColor(R.color.color_827f85))
        } else {
            DrawableCompat.setTint(d, requireContext().getColor(R.color.theme_login_iv_tint_color))
        }
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        if (isBindingAvailable()) {
            binding!!.ivHistory.animate().cancel()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        popupWindow?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refills when the stored password for this phone has changed. Example: the record was
        // removed from history, so updatedRecord is null, null differs from the old password, and
        // fillAccount clears the password and sets pendingRecord to null, which ends further
        // checks.
        pendingRecord?.let { recordToSync ->
            val updatedRecord = PasswordLoginHistory.loadHistory().find {
                it.phone == recordToSync.phone
            }
            if (updatedRecord?.password != recordToSync.password) {
                fillAccount(recordToSync.phone, updatedRecord)
            }
        }
        updateHistoryButton()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Launching with the account_login extra set to true skips all refilling.
        if (hasAccountLoginExtra()) return

        val records = PasswordLoginHistory.loadHistory()
        // Falls back to the phone field's text when no phone was remembered. A match in history
        // also fills its password; otherwise the password is cleared.
        val phone = pendingPhone.ifEmpty { binding!!.etPhone.text.toString() }
        when {
            phone.isNotEmpty() -> {
                fillAccount(phone, records.find { it.phone == phone })
            }
            // Only a fresh start falls back to the first record. A restored state with no
            // phone fills nothing.
            savedInstanceState == null -> {
                records.firstOrNull()?.let { fillAccount(it.phone, it) }
            }
        }
    }

    private fun hasAccountLoginExtra(): Boolean =
        activity?.intent?.getBooleanExtra("account_login", false) == true

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Runs action at once if the agree box is checked. Otherwise it shows the privacy dialog
         * with an action that wraps it, and does nothing if the fragment has no context.
         */
        fun requireAgreement(fragment: LoginPwdFragment, action: () -> Unit) {
            if (fragment.binding!!.cpAgree.isChecked) {
                action()
            } else {
                fragment.context?.let {
                    CommonDialogs
                        .showPrivacyDialog(it, LoginPwdAgreeAction(fragment, action))
                }
            }
        }
    }
}
