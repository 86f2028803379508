/*
 * Runs the flow for cancelling device authorizations on the phone authorize manager fragment. The
 * click listener checks the selection and opens a confirmation dialog, and the dialog's positive
 * callback sends the cancel request. Both listeners read the fragment's selectedIds when they run,
 * not when they are built. After a successful request, the select-all box is unchecked and the
 * page refreshes.
 */
package app.ui

import android.view.View
import app.ui2.CommonDialogs
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding
import com.lormevio.qygf.net.error.catchResError
import com.sjyaz.qygf.R
import util.ToastUtils

internal class CancelAuthorizeClickListener(
    private val fragment: PhoneAuthorizeManagerFragment,
    private val binding: FragmentPhoneAuthorizeManagerBinding,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // With nothing selected, only a toast is shown, and neither the dialog nor the request
        // happens.
        if (fragment.selectedIds.isEmpty()) {
            ToastUtils.toast("请选择设备")
            return
        }

        fragment.context?.let {
            // With three devices selected, the content reads "即将取消这3台设备授权" and "3" is highlighted
            // in red.
            val count = fragment.selectedIds.size
            CommonDialogs.showConfirmDialog(
                it,
                0,
                "取消授权",
                "即将取消这" + count + "台设备授权",
                highLightContent = count.toString(),
                highLightColor = R.color.color_ff0000,
                titleColor = R.color.theme_txt_color_main,
                positiveCallBack = ConfirmCancelAuthorizeListener(fragment, binding)
            )
        }
    }
}

internal class ConfirmCancelAuthorizeListener(
    private val fragment: PhoneAuthorizeManagerFragment,
    private val binding: FragmentPhoneAuthorizeManagerBinding,
) : () -> Unit {

    override fun invoke() {
        // If the request fails, catchResError handles the error and the steps after await are
        // skipped.
        fragment.scopeDialog {
            Post<List<String>>("authorizeapi/cancel-authorize") {
                // All selected ids are sent as one comma-joined query value, so ids a and b give
                // "a,b".
                addQuery("authorize_code_id", fragment.selectedIds.joinToString(",") { it.id })
            }.await()
            (fragment.binding as FragmentPhoneAuthorizeManagerBinding).cbAll.isChecked = false
            binding.page.refreshing()
            ToastUtils.toast("操作成功")
        }.catch { catchResError(it) }
    }
}
