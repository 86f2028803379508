/*
 * Confirm handler for the time-modify dialog. It dismisses the dialog, then passes the number
 * entered in the input view to the callback.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import com.lormevio.qygf.databinding.DialogPhoneAuthorizeTimeModifyBinding

class TimeModifyConfirmClick(
    private val dialog: Dialog,
    private val positiveCallBack: (Long) -> Unit,
    private val binding: DialogPhoneAuthorizeTimeModifyBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        positiveCallBack.invoke(binding.numModifyInputView.num)
    }
}
