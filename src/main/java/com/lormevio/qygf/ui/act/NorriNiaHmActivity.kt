/*
 * Runs a cloud play session in an SDK video view that is added to the bound root the first time it
 * is used. User actions from the base activity come in through the INorriNiaAction object and go
 * to the view as key events, clipboard websocket messages, mute changes and resolution changes.
 * The view reports back through the HmcpPlayerListener callbacks. A status JSON starts playback,
 * closes the screen on listed status codes and starts a latency poller. A scene change loads the
 * resolution list that later switches look up. Each lifecycle callback reaches the view before the
 * superclass handles it.
 */
package com.lormevio.qygf.ui.act

import app.checklink.ConfigStore
import permission.PermissionHelper
import android.Manifest
import android.os.Handler
import android.os.Looper
import com.privilin.hmcp.HmcpManager
import com.privilin.hmcp.beans.ClipBoardData
import com.privilin.hmcp.beans.ClipBoardItemData
import com.privilin.hmcp.beans.Message
import com.privilin.hmcp.beans.ResolutionInfo
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus
import com.privilin.hmcp.enums.ErrorType
import com.privilin.hmcp.enums.KeyType
import com.privilin.hmcp.enums.NetWorkState
import com.privilin.hmcp.enums.WsMessageType
import com.privilin.hmcp.listeners.HmcpPlayerListener
import com.privilin.hmcp.listeners.OnSendWsMessageListener
import com.privilin.hmcp.utils.JsonUtil
import com.privilin.hmcp.utils.StatusCallbackUtil
import com.privilin.hmcp.widgets.HmcpVideoView
import android.view.ViewGroup
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.lormevio.qygf.bean.INorriNiaAction
import com.lormevio.qygf.databinding.ActivityNorriNiaHmBinding
import callback.PlayPermissionCallback
import util.ToastUtils
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * activity_phone_play_hm binds only its root; the SDK's play view is added to it on first use.
 */
private val ActivityNorriNiaHmBinding.sdkView: HmcpVideoView
    get() = root.findViewWithTag("sdkView") ?: HmcpVideoView(root.context).also {
        // The tag lets findViewWithTag find the view on later reads, so each root gets one view:
        // the first read creates and adds it, and every later read returns that same view.
        it.tag = "sdkView"
        root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

class NorriNiaHmActivity : BasicNorriNiaActivity<ActivityNorriNiaHmBinding>(), HmcpPlayerListener {

    /**
     * Set only in onSceneChanged, so a resolution switch asked for before that scene does nothing.
     */
    private var resolutions: List<ResolutionInfo?>? = null

    val pollIntervalMs: Long = 400L
    /**
     * Each run reads the view's latency info, shows its netDelay and posts itself again after
     * pollIntervalMs (400 ms, about 2.5 readings a second). A null reading ends the chain, and
     * only another post starts it again.
     */
    private val latencyPoller = object : Runnable {
        override fun run() {
            // polling continues only while latency info is available
            mViewBind.sdkView.clockDiffVideoLatencyInfo?.let {
                showNetDelay(it.netDelay)
                handler.postDelayed(this, pollIntervalMs)
            }
        }
    }

    /**
     * Each call returns a new action object, and it reads mViewBind only when an action runs.
     */
    override fun getNorriNiaAction(): INorriNiaAction = object : INorriNiaAction {
        override fun onClipBoard(content: String) {
            // Builds one plain-text item with dataType 0 and code "paste", turns it into JSON and
            // sends it as a clipboard websocket message. ClipboardSendListener takes no action on
            // either result.
            val list: MutableList<ClipBoardItemData> = ArrayList()
            val itemData = ClipBoardItemData()
            itemData.itemType = "text/plain"
            itemData.itemData = content
            list.add(itemData)

            val clipBoardData = ClipBoardData()
            clipBoardData.data = list
            clipBoardData.dataType = 0
            clipBoardData.code = "paste"
            mViewBind.sdkView.sendWsMessage(
                JsonUtil.toJsonString(clipBoardData),
                WsMessageType.CLIPBOARD_TYPE,
                ClipboardSendListener()
            )
        }

        override fun onKeyHome() {
            mViewBind.sdkView.sendKeyEvent(KeyType.KEY_HOME)
        }

        override fun onKeyBack() {
            mViewBind.sdkView.sendKeyEvent(KeyType.KEY_BACK)
        }

        override fun onKeyMenu() {
            mViewBind.sdkView.sendKeyEvent(KeyType.KEY_MENU)
        }

        override fun openCamera() {
            // Reports the camera permission to the view with a result of true.
            mViewBind.sdkView.handlePermissionResult(
                Manifest.permission.CAMERA,
                true
            )
        }

        override fun openMic() {
            mViewBind.sdkView.startRecord()
        }

        override fun onSwitchResolution(resolutionId: String) {
            // 切换清晰度
            resolutions?.let { data ->
                val info = data.firstOrNull { it?.id == resolutionId }
                "NorriNiaHmActivityTag 切换清晰度 " + info
                // If no cached entry has this id, info is null and is still passed on to the view.
                mViewBind.sdkView.onSwitchResolution(0, info, 0)
            }
        }

        fun beforeSwitchPhone() {

        }

        override fun onSwitchSoundStatus(isOn: Boolean) {
            // The mute flag is the inverse of isOn, so isOn true unmutes.
            mViewBind.sdkView.setAudioMute(!isOn)
        }

        // The Haima view has no local keyboard switch or volume keys.
        override fun onSwitchInputStatus(isOn: Boolean) {
        }

        override fun onVolumeDown() {
        }

        override fun onVolumeUp() {
        }
    }

    companion object {}

    override fun requestPermissions() {
        // permissions comes from the base activity, and PlayPermissionCallback receives the
        // outcome.
        PermissionHelper.request(this, permissions, PlayPermissionCallback(this))
    }

    override fun onCloudPlayerKeyboardStatusChanged(status: CloudPlayerKeyboardStatus?) {
        Objects.toString(status)
    }

    override fun onDestroy() {
        mViewBind.sdkView.onDestroy();
        super.onDestroy()
        // Removing the poller here stops it posting itself again after the view has been
        // destroyed.
        handler.removeCallbacks(latencyPoller)
    }

    override fun onError(type: ErrorType?, info: String?) {
        "NorriNiaHmActivityTag onError = " + info
    }

    override fun onInputDevice(inputDeviceId: Int, type: Int) {
    }

    override fun onInputMessage(type: String?) {
    }

    override fun onInterceptIntent(payload: String?) {
    }

    override fun onMessage(wsMessageInfo: Message?) {
        "NorriNiaHmActivityTag onMessage " + wsMessageInfo

    }

    override fun HmcpPlayerStatusCallback(callbackInfo: String?) {
        // trace text is composed here but not consumed
        "NorriNiaHmActivityTag HmcpPlayerStatusCallback " + callbackInfo
        try {
            // A null or empty callback returns with no message, while JSON without a status key
            // shows the raw text and returns.
            if (callbackInfo.isNullOrEmpty()) return
            val json = JSONObject(callbackInfo)
            if (!json.has(StatusCallbackUtil.STATUS)) {
                ToastUtils.show("连接异常 [$callbackInfo]")
                return
            }

            // Status codes not listed here are ignored.
            when (json.getInt(StatusCallbackUtil.STATUS)) {
                1 -> mViewBind.sdkView.play();
                9 -> {
                    ToastUtils.show("连接失败 [$callbackInfo]");
                    finish()
                }

                23 -> {
                    ToastUtils.show("连接超时 [$callbackInfo]");
                    finish()
                }

                29 -> {
                    ToastUtils.show("服务器连接错误 [$callbackInfo]");
                    finish()
                }

                102 -> {
                    // Marks play as started, starts the latency poller, then sets the sound from
                    // the params_phone_config_voice flag: enabled means unmuted.
                    onPlayStarted()
                    handler.post(latencyPoller)
                    val op = ConfigStore.isEnabled("params_phone_config_voice")
                    mViewBind.sdkView.setAudioMute(!op)
                }
            }

        } catch (e: JSONException) {
            // Malformed JSON or a status that is not numeric ends here with no message to the
            // user.
            e.printStackTrace()
        }
    }

    override fun onNetworkChanged(networkState: NetWorkState?) {
        "NorriNiaHmActivityTag onNetworkChanged " + networkState
    }

    override fun onPlayStatus(playStatus: Int, info: Long, playData: String?) {
        "NorriNiaHmActivityTag onPlayStatus " + playStatus
    }

    override fun onPlayerError(errorCode: String?, errorMsg: String?) {
    }

    override fun onPermissionNotGranted(permission: String?) {
        // Hands the refused permission to the base activity's denial handling.
        onPermissionDenied(permission);
    }

    override fun onCloudDeviceStatus(status: String?) {

    }

    override fun onExitQueue() {
    }

    override fun onSuccess() {
    }

    override fun onSceneChanged(json: String?) {
        "NorriNiaHmActivityTag onSceneChanged " + json
        if (json == null) return

        JSONObject(json).run {
            if (!has("sceneId")) return

            // On the startPlayingTitles scene, the list is read from the HmcpManager singleton and
            // cached for later switches. The stored resolution id is then applied, and a null info
            // is passed on when no entry matches.
            if (get("sceneId") == "startPlayingTitles") {
                val data= HmcpManager.getInstance().resolutionDatas
                resolutions =data
                data?.let { list->
                    val curRes = ConfigStore.getResolutionId()
                    val info = list.firstOrNull { it?.id == curRes }
                    mViewBind.sdkView.onSwitchResolution(0, info, 0)
                }
            }
        }
    }

    override fun onStart() {
        // The view gets each lifecycle event before the superclass, and this first read also
        // creates the view if it does not exist yet.
        mViewBind.sdkView.onStart()
        super.onStart()
    }

    override fun onPause() {
        mViewBind.sdkView.onPause()
        super.onPause()
    }

    override fun onRestart() {
        mViewBind.sdkView.onRestart(0)
        super.onRestart()
    }

    override fun onResume() {
        mViewBind.sdkView.onResume()
        super.onResume()
    }

    override fun onStop() {
        mViewBind.sdkView.onStop()
        super.onStop()
    }

    private class ClipboardSendListener : OnSendWsMessageListener {
        override fun sendWsMessageSuccess() {
        }

        override fun sendWsMessageFail(errorMessage: String?) {
            "NorriNiaHmActivityTag 剪贴板操作失败 " + errorMessage
        }
    }
}
