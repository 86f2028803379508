package app.ui

import android.view.View
import app.ui2.showConfirmDialog
import util.ToastUtils
import com.sjyaz.qygf.R

class UnbindDeviceClickListener(val fragment: PhoneAuthorizeManagerFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // An empty selection stops here, before any dialog is shown.
        if (fragment.selectedIds.isEmpty()) {
            ToastUtils.show("请选择设备")
            return
        }
        fragment.context?.let {
            showConfirmDialog(
                it,
                0,
                title = "归还设备",
                message = "归还后设备将无法继续使用\n确定归还这 ${fragment.selectedIds.size} 台设备吗？",
                highlightKeyword = fragment.selectedIds.size.toString(),
                highlightColor = R.color.color_ff0000,
                confirmBtnTxtColor = R.color.theme_txt_color_main,
                confirm = {
                    fragment.authAction("2", 0L)
                }
            )
        }
    }
}
