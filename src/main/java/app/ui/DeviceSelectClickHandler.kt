/*
 * Finds the first checked entry in the host's serverRoomList. It passes that entry to
 * onRoomSelected if set and dismisses the dialog even without a callback.
 */
package app.ui

import android.view.View
import util.ToastUtils

/**
 * 事件：确认选择设备，回调当前选中的云服务器设备。
 * 使用方式：
 * - 点击时查找当前选中的设备，若有则回调并关闭弹窗，否则提示用户选择
 * 参数含义：
 * - button：被点击的View
 */
class DeviceSelectClickHandler(private val host: ServerRoomDialog) : (View) -> Unit {
    override fun invoke(button: View) {
        val selectedRoom = host.serverRoomList.find { it.isChecked }
        if (selectedRoom != null) {
            host.onRoomSelected?.invoke(selectedRoom)
            host.dismiss()
        } else {
            ToastUtils.show("请选择设备")
        }
    }
}
