/*
 * Pairs a dialog's show callback with a priority; the constants set ad 0, sign 10 and update 20.
 */
package com.lormevio.qygf.bean

data class DialogTask(
    var onShowCallback: () -> Unit,  // 对话框显示后的回调

    val priority: Int  // 优先级
)  {
    companion object {
        const val PRIORITY_AD = 0
        const val PRIORITY_SIGN = 10
        const val PRIORITY_UPDATE = 20
    }
}
