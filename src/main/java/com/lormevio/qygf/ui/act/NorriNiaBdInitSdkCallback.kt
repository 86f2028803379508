package com.lormevio.qygf.ui.act

import app.phone.NorriNiaSwitchRunnable
import app.ui2.GsonUtil
import com.lormevio.qygf.bean.NorriNiaInfoRf
import com.nortetec.commonplaysdk.BgsSdkCallback
import common.StringUtils
import util.ToastUtils

/**
 * BgsSdk callback of the single-device stream: once initialised it starts the phone with the
 * service token, and it passes connection, picture and play-info events to the activity.
 */
class NorriNiaBdInitSdkCallback(
    val activity: NorriNiaBdActivity,
    val serviceToken: String,
) : BgsSdkCallback() {

    override fun onInitSuccess() {
        activity.sdk?.startPhone(serviceToken)
    }

    /** Init failure is reported, shown, then the activity is closed. */
    override fun onInitFail(code: Int, msg: String?) {
        activity.onInitFailed(code.toString(), StringUtils.nullToEmpty(msg))
        ToastUtils.show("初始化失败[$code-$msg]")
        activity.finish()
    }

    override fun onConnectSuccess() {
        activity.setConnected(true)
    }

    override fun onConnectFail(code: Int, msg: String?) {
        ToastUtils.show("连接失败[$code - $msg]")
        activity.onConnectFailed(code.toString(), StringUtils.nullToEmpty(msg))
        activity.stopPlayback()
    }

    override fun onDisconnected(code: Int) {
        activity.setConnected(false)
        ToastUtils.show("连接断开[$code]")
        activity.onDisconnected(code)
    }

    override fun onReconnecting(retryCount: Int) {
        activity.onReconnecting()
    }

    /** The saved voice and keyboard settings are applied once the picture is there. */
    override fun onRenderedFirstFrame(width: Int, height: Int) {
        activity.runOnUiThread {
            activity.onFirstFrameRendered()
            NorriNiaInitAction(activity).invoke()
        }
    }

    /** Null, empty or unparseable info is dropped. */
    override fun onPlayInfo(info: String?) {
        if (info.isNullOrEmpty()) return
        try {
            val playInfo = GsonUtil.gson.fromJson(info, NorriNiaInfoRf::class.java)
            activity.runOnUiThread(NorriNiaSwitchRunnable(activity, playInfo, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOutputClipper(text: String?) {
        if (!text.isNullOrEmpty()) {
            ToastUtils.copy(activity, text)
        }
    }

    override fun onRequestPermission(permission: String?) {
        activity.requestSdkPermission(permission)
    }

    override fun onStopped() {
        activity.runOnUiThread { activity.onSdkStopped() }
    }
}
