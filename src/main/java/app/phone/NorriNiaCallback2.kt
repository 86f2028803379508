/*
 * Routes group-control SDK events to NorriNiaBdActivity, passing each handled callback's work
 * through activity.postToSdk together with the SDK. Init, instance-list and slave-frame events are
 * ignored. Connect success marks the activity connected and signals the first frame. Bind, connect
 * and disconnect failures become dialogs, errors become messages or dialogs, and stop halts
 * playback.
 */
package app.phone

import com.nortetec.commonplaysdk.MultiSdk
import com.nortetec.commonplaysdk.MultiSdkCallback
import com.lormevio.qygf.ui.act.NorriNiaBdActivity
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper

// 群控 SDK 回调：需要处理的事件统一交给 postToSdk 执行。
internal class NorriNiaCallback2(
    private val activity: NorriNiaBdActivity,
    private val sdk: MultiSdk,
) : MultiSdkCallback {

    override fun onInit() { /* 初始化结果无需处理 */ }

    // 连接成功：主控画面开始播放
    override fun onConnectSuccess(info: List<Map<String, Any?>>?) {
        activity.postToSdk(sdk) {
            activity.setConnected(true)
            activity.onFirstFrameRendered()
        }
    }

    override fun onCurrInstanceList(info: List<Map<String, Any?>>?) { /* 实例列表无需处理 */ }

    override fun onSlaveFrame(
        instanceCode: String?, mediaTypeName: String?, frame: ByteArray?, width: Int, height: Int,
    ) {
    }

    override fun onBindResult(info: List<Map<String, Any?>>?) {
        activity.postToSdk(sdk) {
            // An entry counts as failed unless its errorCode is a number equal to 0, so a missing
            // or non-numeric code also fails. A null info list has no failures, and nothing is
            // shown.
            val failed = (info ?: emptyList()).filter { (it["errorCode"] as? Number)?.toInt() != 0 }
            if (failed.isEmpty()) return@postToSdk
            val mainToken = PhoneGroupControlHelper.getMasterTokenOf(activity.mainInstanceCode)
            // 有实例码时按实例码匹配主控，否则按 serverToken 匹配
            val isMainFailed = failed.any {
                val ic = it["instanceCode"] as? String
                // An empty master token never matches, so an entry without an instance code counts
                // as the main one only when a token exists.
                if (!ic.isNullOrEmpty()) ic == activity.mainInstanceCode
                else mainToken.isNotEmpty() && it["serverToken"] == mainToken
            }
            // 按主控是否失败决定提示
            if (isMainFailed) {
                // A main-controller failure passes finish as the dialog's callback. Other failures
                // only list the devices that could not join.
                activity.showErrorDialog(
                    activity.buildErrorMessage("主控设备连接失败，请重新选择", failed),
                    activity::finish
                )
            } else {
                NorriNiaBdActivity.showResultDialog(activity, failed, "暂时无法加入群控")
            }
        }
    }

    override fun onConnectFail(result: List<Map<String, Any?>>?) {
        activity.postToSdk(sdk) {
            NorriNiaBdActivity.showResultDialog(activity, result ?: emptyList(), "连接失败")
        }
    }

    override fun onDisconnect(result: List<Map<String, Any?>>?) {
        activity.postToSdk(sdk) {
            NorriNiaBdActivity.showResultDialog(activity, result ?: emptyList(), "连接已断开")
        }
    }

    override fun onError(code: Int, message: String?) {
        activity.postToSdk(sdk) {
            // 主控切换中的 400104 只做提示，不弹错误框
            if (code == 400104 && activity.isMainSwitching()) {
                activity.showMessage("主控切换失败[$code-${message ?: ""}]")
                return@postToSdk
            }
            // Code 400105 gets its own heading. Any other code, 400104 outside a main switch
            // included, uses the general heading. The dialog's callback reports the code and the
            // message.
            val head = if (code == 400105) "群控服务连接失败" else "群控连接失败"
            activity.showErrorDialog("$head[$code-${message ?: ""}]") {
                activity.reportError(code.toString(), message ?: "")
            }
        }
    }

    override fun onStoped() {
        activity.postToSdk(sdk) {
            activity.stopPlayback()
        }
    }
}
