/*
 * Handles the upload button. With nothing selected it shows a toast and stops; on a mobile data
 * connection it asks for confirmation first; otherwise it uploads the selected items at once. The
 * confirmed path and the direct path both call the same companion upload function with the
 * fragment and the context.
 */
package app.ui

import android.content.Context
import android.view.View
import com.sjyaz.qygf.R
import app.ui2.NetworkUtils
import app.ui2.CommonDialogs
import util.ToastUtils

class UploadClickListener2(
    private val uploadFragment: PhoneUploadFragment,
    private val context: Context
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val selectedApps = uploadFragment.selectedApps
        // 没有choose文件
        if (selectedApps.isEmpty()) {
            ToastUtils.showToast("请先选择文件")
            return
        }
        if (NetworkUtils.isMobileConnected(context)) {
            CommonDialogs.showConfirmDialog(
                context = context,
                icon = R.drawable.ic_action_tip,
                title = "温馨提示",
                content = "正在使用非wifi网络，是否继续上传？",
                positiveTxt = "使用流量上传",
                positiveCallBack = UploadWifiConfirm(
                    uploadFragment,
                    context
                )
            )
        } else {
            PhoneUploadFragment.Companion.uploadSelectedApps(
                uploadFragment,
                context
            )
        }
    }

    /**
     * Runs only from the dialog's positive button, so declining leaves the selection not uploaded.
     */
    private class UploadWifiConfirm(
        private val uploadFragment: PhoneUploadFragment,
        private val context: Context
    ) : Function0<Unit> {
        override fun invoke() {
            PhoneUploadFragment.Companion.uploadSelectedApps(uploadFragment, context)
        }
    }
}
