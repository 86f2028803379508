/*
 * Invokable action that hands the stored order number to the tools mall success screen's result
 * dispatch, passing false.
 */
package app.pay.actions

import com.lormevio.qygf.ui.act.pay.ToolsMallOrderPaySuccessActivity

class OrderSuccessRedirectAction(private val activity: ToolsMallOrderPaySuccessActivity, private val orderNum: String) : () -> Unit {
    override fun invoke() {
        ToolsMallOrderPaySuccessActivity.dispatchOrderResult(activity, orderNum, false)
    }
}
