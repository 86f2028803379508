/*
 * Receives the SDK's lifecycle, network and data events for one NorriNiaYsActivity and passes them
 * on to it. Once init succeeds, it starts the held SDK with the access keys from `token`. Most UI
 * work is moved onto the main thread through runOnUiThread or the activity's mainHandler. It also
 * keeps the activity's net line selection and the once-only sync flag up to date.
 */
package com.lormevio.qygf.ui.act

import com.lormevio.qygf.bean.NorriNiaInfoYs
import com.lormevio.qygf.bean.res.ServiceToken
import com.smart.api.NetLine
import com.smart.sdk.CloudPhoneCtrlSdk
import com.smart.sdk.CloudPhoneSdk
import com.smart.sdk.SdkCallback
import app.checklink.ConfigStore
import app.phone.PhoneConnectFailTask
import app.ui2.GsonUtil
import common.StringUtils
import util.ToastUtils

class NorriNiaYsInitSdkCallback(val activity: NorriNiaYsActivity, val token:ServiceToken) : SdkCallback() {
    override fun onConnectSuccess() {



    }

    override fun onConnectFail(code: Int, msg: String?) {
        activity.runOnUiThread(PhoneConnectFailTask(activity, code, msg))
    }

    /**
     * onPlayReady is reported before start. Only the two known SDK subtypes are started; any other
     * held SDK is not started.
     */
    override fun onInitSuccess() {
        activity.onPlayReady()
        val accessKey = token.accessKey
        val accessSecretKey = token.accessSecretKey
        var sdk2 = activity.sdk
        if (sdk2 is CloudPhoneCtrlSdk) {
            sdk2.start(accessKey, accessSecretKey)
        } else if (sdk2 is CloudPhoneSdk) {
            sdk2.start(accessKey, accessSecretKey)
        }


    }

    /**
     * Reports the failure, shows the code and message, then closes the activity; a null message
     * still appears as "null" in the toast.
     */
    override fun onInitFail(code: Int, msg: String?) {

        activity.onInitFailed(code.toString(), StringUtils.nullToEmpty(msg))
        ToastUtils.show("初始化失败[" + code + "-" + msg + "]")
        activity.finish()

    }

    /**
     * The activity is notified first, then the SDK is stopped.
     */
    override fun onDisconnect(code: Int) {
        super.onDisconnect(code)
        ToastUtils.show("连接断开[" + code + "]")
        activity!!.onDisconnected(code)
        activity.stopSdk()
    }

    /**
     * A null list becomes empty. If the current code is missing, the first line is chosen; for
     * example, current "DEFAULT" with codes ["A","B"] becomes "A".
     */
    override fun onNetworkConfig(list: MutableList<NetLine>?) {
        super.onNetworkConfig(list)
        activity.netLines = list.orEmpty().filterNotNull()
        if (activity.netLines.none { it.code == activity.currentLineCode }) {
            activity.currentLineCode = activity.netLines.firstOrNull()?.code.orEmpty()
        }
        activity.showNetLines(activity.buildNetLines(), activity.currentLineCode)
    }

    override fun onReconnect(code: Int) {
        super.onReconnect(code)
        activity!!.onReconnecting()
    }

    override fun onFirstFrame(width: Int, height: Int) {
        super.onFirstFrame(width, height)
        activity.runOnUiThread { activity.onFirstFrameRendered() }
        // Sound follows the stored voice setting as soon as video starts.
        if (ConfigStore.isEnabled("params_phone_config_voice")) {
            activity.sdk?.volumeOn()
        } else {
            activity.sdk?.volumeOff()
        }

        // Group control: open sync to the controlled devices only once
        if (activity.isGroupControlled() && !activity.syncOpened) {
            activity.syncOpened = true
            activity.getCtrlSdk()?.openSync(activity.getControlledDeviceIds())
        }
    }

    override fun onRequestPermission(permissionName: String?) {
        super.onRequestPermission(permissionName)
        activity.requestSdkPermission(permissionName)
    }

    /**
     * Posted to the main looper because the activity update must run on the UI thread.
     */
    override fun onStop() {
        activity.mainHandler.post { activity.onSdkStopped() }
    }

    override fun onSensor(code: Int, status: Int) {
        super.onSensor(code, status)
        activity.onSensorRequest(code, status, "")
    }

    override fun onPhoneRotation(angle: Int) {
        super.onPhoneRotation(angle)

    }

    override fun onTransMsg(p0: String?, transMsg: String?) {
        super.onTransMsg(p0, transMsg)

        // A null message is dropped before any UI work.
        if(transMsg == null) {
            return
        }
        Thread.currentThread().name
        activity.runOnUiThread { activity.handleTransMsg(transMsg) }

    }

    override fun onInfo(info: String?) {
        super.onInfo(info)

        if(info == null || info.isEmpty()) {
            return
        }

        // Info arrives as JSON for NorriNiaInfoYs; a parse failure is logged and that update is
        // skipped.
        try {
            var playInfo = GsonUtil.fromJson<NorriNiaInfoYs>(info)
            activity.runOnUiThread { activity.showPlayInfo(playInfo) }
        }catch(e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOutCopy(text: String?) {
        super.onOutCopy(text)
        try {

            // Only non-empty text is copied to the local clipboard.
            if ((!(text == null || text.isEmpty()))) {
                ToastUtils.copy(activity, text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
