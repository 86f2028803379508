/*
 * Upload button handler. It stops with a toast when no media is selected. On a mobile data
 * connection it asks for confirmation before calling uploadSelectedImages, and otherwise it
 * uploads right away.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ui2.CommonDialogs
import app.ui2.NetworkUtils
import com.sjyaz.qygf.R
import util.ToastUtils

class UploadClickListener(
    private val fragment: PhoneUploadImageFragment,
    private val context: Context,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.selectedMedia.isEmpty()) {
            ToastUtils.toast("请先选择文件")
            return
        }
        if (NetworkUtils.isMobileConnected(context)) {
            // Only the positive button has a callback here, so the upload starts only from
            // "使用流量上传".
            CommonDialogs.showConfirmDialog(
                context,
                icon = R.drawable.ic_action_tip,
                title = "温馨提示",
                content = "正在使用非wifi网络，是否继续上传？",
                positiveTxt = "使用流量上传",
                positiveCallBack = { fragment.uploadSelectedImages(context) }
            )
        } else {
            fragment.uploadSelectedImages(context)
        }
    }
}
