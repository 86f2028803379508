/*
 * Handles a tap on the authorize button. If the agreement checkbox is unchecked, it builds a
 * centered dialog that closes on an outside touch, with a colored link that opens the agreement
 * page. The dialog's confirm button ticks the box and then starts the request. If the box is
 * already checked, it calls requestWithDialog directly with no dialog.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.phone2.appendClickableSpan
import app.phone2.setOnClickAction
import app.ui2.CallbackInvoker
import app.ui2.CommonDialogs
import app.ui2.DialogConfirmClick
import app.ui2.DialogDismissClick2
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.databinding.DialogCommonAgreeStatementBinding
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding
import com.sjyaz.qygf.R

/**
 * 授权页按钮的点击处理：未勾选同意协议时弹出协议确认弹窗，已勾选时直接执行授权
 */
internal class PhoneAuthorizeAgreeListener(
    private val binding: FragmentPhoneAuthorizeBinding,
    private val fragment: PhoneAuthorizeFragment,
    private val linkContent: String,
) : (View) -> Unit {
    /**
     * Built once per listener, so every dialog this listener shows uses the same body text.
     */
    private val content = " 请先阅读并同意$linkContent"
    /**
     * Created once and shared by every dialog; it acts on the live checkbox binding each time it
     * runs.
     */
    private val agreeAndProceedAction = AgreeAndProceedAction(binding, fragment)

    override fun invoke(it: View) {
        // 未同意协议时，只显示协议弹窗
        if (!binding.cbAgree.isChecked) {
            // A detached fragment has no context, so the tap is ignored and no dialog appears.
            val context = fragment.context ?: return
            val openAgreementLinkAction = OpenAgreementLinkAction(context, linkContent)
            val dialogBinding = DialogCommonAgreeStatementBinding.inflate(LayoutInflater.from(context))
            val dialog = CommonDialogs.DialogBuilder(context)
                .setBinding(dialogBinding)
                .setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                .setCancelOnTouchOutside(true)
                .create()
            // The body text is set before the clickable span is applied, because that call works
            // on tvContent's text.
            dialogBinding.tvContent.text = content
            dialogBinding.tvContent.appendClickableSpan(
                str = linkContent,
                colorRes = R.color.color_2b69f5,
                action = CallbackInvoker(openAgreementLinkAction)
            )
            // Cancel only dismisses the dialog and leaves the box unchecked, so the next tap shows
            // the dialog again.
            dialogBinding.tvNegative.setOnClickAction(DialogDismissClick2(dialog))
            // Confirm runs agreeAndProceedAction, which ticks the box so later taps take the
            // direct branch.
            dialogBinding.tvPositive.setOnClickAction(
                DialogConfirmClick(dialog, agreeAndProceedAction)
            )
            dialog.show()
        } else {
            fragment.requestWithDialog(binding)
        }
    }

    /**
     * Opens the agreement page in a web screen, passing the link text and a fixed page address.
     */
    class OpenAgreementLinkAction(
        private val context: Context,
        private val linkContent: String
    ) : () -> Unit {
        override fun invoke() {
            // 跳转到协议网页
            BasicWebActivity.launch(
                context,
                linkContent,
                "https://download.cloudphone.example/html/sj_yun_auth.html"
            )
        }
    }

    class AgreeAndProceedAction(
        private val binding: FragmentPhoneAuthorizeBinding,
        private val fragment: PhoneAuthorizeFragment
    ) : () -> Unit {
        override fun invoke() {
            // 点击确定时，同意协议并执行授权
            binding.cbAgree.isChecked = true
            fragment.requestWithDialog(binding)
        }
    }
}
