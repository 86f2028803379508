/*
 * Click handler that returns the selected devices. With none selected it toasts and stops.
 * Otherwise it asks for confirmation, highlighting the device count, and on confirm calls
 * authAction with "2" and 0L.
 */
package app.ui

import android.view.View
import app.ui2.CommonDialogs
import util.ToastUtils
import com.sjyaz.qygf.R

class UnbindDeviceClickListener(val fragment: PhoneAuthorizeManagerFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        if (fragment.selectedIds.isEmpty()) {
            ToastUtils.show("请选择设备")
            return
        }
        fragment.context?.let {
            CommonDialogs.showConfirmDialog(
                it,
                0,
                title = "归还设备",
                content = "归还后设备将无法继续使用\n确定归还这 ${fragment.selectedIds.size} 台设备吗？",
                highLightContent = fragment.selectedIds.size.toString(),
                highLightColor = R.color.color_ff0000,
                positiveCallBack = {
                    fragment.authAction("2", 0L)
                }
            )
        }
    }
}
