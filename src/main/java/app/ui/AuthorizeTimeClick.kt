/*
 * Click handler for adding authorization time to the devices selected in the fragment. With no
 * selection it only shows a toast; otherwise it opens a centered dialog that can be closed by
 * touching outside. The cancel button dismisses the dialog, and the confirm button gets the
 * dialog, its binding and an AuthorizeDurationSelected callback through TimeModifyConfirmClick.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import app.phone2.highlightKeywords
import app.phone2.setOnClickAction
import app.ui2.CommonDialogs
import app.ui2.DialogDismissClick2
import app.ui2.TimeModifyConfirmClick
import util.toast
import com.lormevio.qygf.databinding.DialogPhoneAuthorizeTimeModifyBinding
import com.sjyaz.qygf.R

class AuthorizeTimeClick(private val fragment: PhoneAuthorizeManagerFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        if (fragment.selectedIds.isEmpty()) {
            toast("请选择设备")
            return
        }
        val context = fragment.context
        // A detached fragment has no context, so the click then does nothing.
        if (context != null) {
            val size = fragment.selectedIds.size.toString()
            val res = AuthorizeDurationSelected(fragment)
            val binding = DialogPhoneAuthorizeTimeModifyBinding.inflate(LayoutInflater.from(context))
            val notNull = CommonDialogs.DialogBuilder(context)
            notNull.binding = binding
            notNull.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
            notNull.cancelOnTouchOutside = true
            val dialog = notNull.create()

            // The selected count is highlighted in red inside the sentence; with 3 devices
            // selected, "3" is the highlighted part.
            val keyText = "即将为${size}台设备增加授权时长"
            binding.tvTip.highlightKeywords(
                keyText, listOf(size), context.getColor(
                    R.color.color_ff0000
                )
            )
            binding.tvNegative.setOnClickAction(DialogDismissClick2(dialog))
            binding.tvPositive.setOnClickAction(TimeModifyConfirmClick(dialog, res, binding))
            dialog.show()
        }
    }

    class AuthorizeDurationSelected(private val fragment: PhoneAuthorizeManagerFragment) :
        (Long) -> Unit {

        override fun invoke(duration: Long) {
            // A zero duration means nothing was chosen, so it is rejected here with a toast; any
            // other value goes to authAction with mode "1".
            if (duration == 0L) {
                toast("请选择续时时长")
                return
            }
            fragment.authAction("1", duration)
        }
    }
}
