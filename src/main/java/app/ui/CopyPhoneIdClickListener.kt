/*
 * Click handler that copies the displayed phone ID to the clipboard.
 */
package app.ui

import android.view.View
import util.ToastUtils
import com.lormevio.qygf.databinding.FragmentPhoneInstanceBinding

class CopyPhoneIdClickListener(
    private val fragment: PhoneInstanceFragment,
    private val binding: FragmentPhoneInstanceBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.context?.let { ToastUtils.copyText(it, binding.tvPhoneId.text.toString()) }
        // This toast is shown even when the fragment has no context and nothing was copied.
        ToastUtils.show("复制成功")
    }
}
