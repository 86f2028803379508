package com.lormevio.qygf.ui.act

import android.view.KeyEvent
import app.checklink.ConfigStore
import app.phone.NorriNiaCallback
import app.phone.NorriNiaCallback2
import app.phone.PhoneTokenCallback
import app.phone2.getServerToken
import app.ui2.CommonDialogs
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.lormevio.qygf.bean.INorriNiaAction
import com.lormevio.qygf.bean.PhoneResolution
import com.lormevio.qygf.bean.res.PhoneServerToken
import com.lormevio.qygf.databinding.ActivityNorriNiaBinding
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.nortetec.commonplaysdk.BgsSdk
import com.nortetec.commonplaysdk.MultiSdk
import common.StringUtils
import util.ToastUtils

/**
 * 百度/RF 云手机串流页：单机用 BgsSdk 播放，群控用 MultiSdk 连接主控和被控设备。
 *
 * The service token comes from order/get-service-token (PhoneTokenCallback); group control starts
 * from the token's groups (startPlay) or from the selected phones (startGroupControl).
 */
class NorriNiaBdActivity : BasicNorriNiaActivity<ActivityNorriNiaBinding>() {

    /** The single-device player. */
    var sdk: BgsSdk? = null

    /** The group-control player; tasks posted for an older one are dropped. */
    var currentSdk: MultiSdk? = null

    var serverToken: PhoneServerToken? = null

    /** Set once the players are released; pending SDK work is dropped after that. */
    var released = false

    /** A deferred group-control task, cleared when it fires. */
    var pendingTask: Runnable? = null

    /** The master device of group control. */
    var mainInstanceCode: String = ""

    var currentMaster: String = ""

    var playStopped = false

    private var connected = false

    private var mainSwitching = false

    val fps = 30

    /** The instance code, as the token callback logs it. */
    val code: String
        get() = instanceCode

    /** Same profiles as the Ys screen: 720x1280 at 1024, 2048 or 4096 kbps, looked up by id. */
    val resolutions: List<PhoneResolution> = listOf(
        PhoneResolution("1", "流畅", 720, 1280, 1024),
        PhoneResolution("2", "标清", 720, 1280, 2048),
        PhoneResolution("3", "高清", 720, 1280, 4096)
    )

    override fun fetchServerToken() {
        val onTokenError = NorriNiaCallback(this)
        getServerToken(instanceCode, { code, msg -> onTokenError(code, msg.orEmpty()) }, PhoneTokenCallback(this, StringUtils.loginInfo?.userId))
    }

    override fun isGroupControlled(): Boolean = PhoneGroupControlHelper.isMasterCode(instanceCode)

    /** Group control runs on MultiSdk, a single phone on BgsSdk. */
    fun isBdSdk(): Boolean = isGroupControlled()

    /** The token error of getServerToken. */
    fun onResult(code: String, msg: String) {
        onError(code, msg)
    }

    /** Releases any earlier player before a new one is set up. */
    fun initPlayer() {
        onPlayReady()
        releasePlayers()
        released = false
        playStopped = false
    }

    /** Stream size, bitrate and input settings of a single-device start. */
    fun configSdk(config: HashMap<String, Any>) {
        val resolution = resolutions.firstOrNull { it.id == ConfigStore.getResolutionId() }
        if (resolution != null) {
            config["width"] = resolution.width
            config["height"] = resolution.height
            config["bitrate"] = resolution.bitRate
        }
        config["instanceCode"] = instanceCode
    }

    /** Starts group control with the master's user token and the group list of the token. */
    fun startPlay(uToken: String, groups: List<*>) {
        mainInstanceCode = instanceCode
        startControl(uToken, groups)
    }

    /** Starts group control from the selected phones. */
    fun startGroupControl(uToken: String, master: Any) {
        mainInstanceCode = instanceCode
        startControl(uToken, master)
    }

    private fun startControl(uToken: String, targets: Any) {
        val multiSdk = MultiSdk(this)
        currentSdk = multiSdk
        currentMaster = mainInstanceCode
        val params = HashMap<String, Any>()
        params["mode"] = "CloudPhone"
        params["uuid"] = uToken
        params["instanceCode"] = mainInstanceCode
        params["targets"] = targets
        params["callbacks"] = NorriNiaCallback2(this, multiSdk)
        params["mainCtrlConfig"] = hashMapOf<String, Any>("sdkView" to mViewBind.sdkView, "fps" to fps)
        multiSdk.startControl(params)
    }

    override fun onSyncEnabled(isSyncEnabled: Boolean) = syncDevices(isSyncEnabled, false)

    override fun onSyncDisabled(isFocused: Boolean) = syncDevices(isFocused, false)

    override fun onSyncEnabledNotify(isFromWhiteFocus: Boolean) = syncDevices(isFromWhiteFocus, true)

    /** As on the Ys screen: the controlled phones take the group's commands (commandEnabled) or stop taking them. */
    fun syncDevices(shouldOpen: Boolean, showToast: Boolean) {
        val codes = PhoneGroupControlHelper.getControlledCodes()
        if (codes.isEmpty()) {
            ToastUtils.show("暂无被控设备")
            return
        }
        currentSdk?.setInstanceConfig(codes, hashMapOf<String, Any>("commandEnabled" to shouldOpen))
        if (showToast) ToastUtils.show(if (shouldOpen) "已继续同步" else "已暂停同步")
    }

    fun showGroupControlError(message: String) {
        ToastUtils.show(message)
        finish()
    }

    /** Posts [block] to the main thread, to run only while [multiSdk] is still the current one. */
    fun postToSdk(multiSdk: MultiSdk, block: () -> Unit) {
        runOnUiThread(app.phone.ActionRunnable(this, multiSdk, block))
    }

    fun runWithSdk(multiSdk: MultiSdk, action: () -> Unit) {
        handler.post(app.phone.ActionRunnable(this, multiSdk, action))
    }

    fun isMainSwitching(): Boolean = mainSwitching

    fun isActive(): Boolean = !released && !isFinishing && !isDestroyed

    fun isConnect(): Boolean = connected

    fun setConnected(value: Boolean) {
        connected = value
    }

    fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    fun showToast(message: String) {
        ToastUtils.show(message)
    }

    fun reportError(code: String, msg: String) {
        onError(code, msg)
    }

    fun buildErrorMessage(title: String, failed: List<Map<String, Any?>>): String {
        return title + "\n" + failed.joinToString("\n") {
            "${it["instanceCode"] ?: it["serverToken"] ?: ""}[${it["errorCode"] ?: ""}-${it["errorMsg"] ?: ""}]"
        }
    }

    fun showErrorDialog(message: String, onConfirm: () -> Unit) {
        CommonDialogs.showConfirmDialog(this, 0, "群控", message, negativeTxt = "", positiveCallBack = onConfirm)
    }

    /** The stream stopped for good: release the players. */
    fun stopPlayback() {
        playStopped = true
        releasePlayers()
        onSdkStopped()
    }

    fun handleDisconnect(reconnect: Boolean, showDialog: Boolean) {
        connected = false
        onDisconnected(-1)
        if (reconnect) restartPhone()
    }

    fun updateVoiceSetting(isOn: Boolean) {
        sdk?.audioPauseOrResume(isOn)
    }

    fun updateInputTypeSetting(isRemoteKeyboard: Boolean) {
        sdk?.setRemoteKeyboardActive(isRemoteKeyboard)
    }

    private fun releasePlayers() {
        released = true
        pendingTask?.let { handler.removeCallbacks(it) }
        pendingTask = null
        sdk?.stopGame()
        sdk = null
        currentSdk?.stopControl()
        currentSdk = null
        connected = false
    }

    /** A key press, on the single phone or, under group control, on the group. */
    private fun sendKey(keyCode: Int) {
        sdk?.sendKeyEvent(keyCode) ?: currentSdk?.let {
            it.sendKeyEvent(KeyEvent.ACTION_DOWN, keyCode)
            it.sendKeyEvent(KeyEvent.ACTION_UP, keyCode)
        }
    }

    override fun createPlayAction(): INorriNiaAction = object : INorriNiaAction {
        override fun onKeyHome() {
            sendKey(KeyEvent.KEYCODE_HOME)
        }

        override fun onKeyBack() {
            sendKey(KeyEvent.KEYCODE_BACK)
        }

        override fun onKeyMenu() {
            sendKey(KeyEvent.KEYCODE_MENU)
        }

        override fun onSwitchSoundStatus(isOn: Boolean) {
            updateVoiceSetting(isOn)
        }

        override fun onSwitchInputStatus(isOn: Boolean) {
            updateInputTypeSetting(!isOn)
        }

        override fun onVolumeDown() {
            sendKey(KeyEvent.KEYCODE_VOLUME_DOWN)
        }

        override fun onVolumeUp() {
            sendKey(KeyEvent.KEYCODE_VOLUME_UP)
        }

        override fun onClipBoard(content: String) {
            sdk?.copyToRemote(content) ?: currentSdk?.copyToRemote(content.toByteArray())
        }

        // BgsSdk asks for camera and microphone itself, through onRequestPermission.
        override fun openCamera() {
        }

        override fun openMic() {
        }

        override fun onSwitchResolution(resolutionId: String) {
            val target = resolutions.firstOrNull { it.id == resolutionId } ?: return
            sdk?.setStreamConfig(target.width, target.height, target.bitRate, fps)
        }
    }

    override fun onResume() {
        super.onResume()
        sdk?.resume()
    }

    override fun onPause() {
        super.onPause()
        sdk?.pause()
    }

    override fun onDestroy() {
        releasePlayers()
        super.onDestroy()
    }

    companion object {
        /** Lists the devices that failed, under [title]. */
        @JvmStatic
        fun showResultDialog(activity: NorriNiaBdActivity, result: List<Map<String, Any?>>, title: String) {
            if (!activity.isActive()) return
            CommonDialogs.showConfirmDialog(
                activity, 0, title, activity.buildErrorMessage(title, result),
                negativeTxt = "", positiveCallBack = {}
            )
        }

        /** A message the cloud device sent to the app. */
        @JvmStatic
        fun handleMessage(activity: NorriNiaBdActivity, message: String) {
            activity.handleTransMsg(message)
        }
    }
}
