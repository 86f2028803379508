package app.ui

import com.drake.statelayout.StateLayout

/**
 * 事件：刷新弹层数据。
 * 使用方式：
 *  - 作为 StateLayout 的刷新回调
 * 参数含义：
 *  - layout：触发刷新的 StateLayout
 *  - value：刷新附带的参数（未使用）
 */
class CloudRefreshHandler(
    private val host: NorriNiaMenuDialogFragment
) : (StateLayout, Any?) -> Unit {
    /**
     * Both arguments are ignored; every call reloads the menu with refresh set to true.
     */
    override fun invoke(layout: StateLayout, value: Any?) {
        host.loadMenuData(refresh = true)
    }
}
