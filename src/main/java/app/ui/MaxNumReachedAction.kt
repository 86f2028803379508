/*
 * Quantity callback: refreshes the buy button on every change and shows a toast only when the
 * quantity equals maxNum.
 */
package app.ui

import util.ToastUtils

// 数量变化时刷新购买按钮，达到上限时提示
internal class MaxNumReachedAction(
    private val dialog: GoodsOptionDialog,
    private val maxNum: Long
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        dialog.refreshBuyButton()
        if (it == maxNum) {
            ToastUtils.toast("同一商品购买数量已达上限")
        }
    }
}
