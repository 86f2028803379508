/*
 * Runs a cloud phone session whose `sdk` may be a `CloudPhoneSdk` or, under group control, a
 * `CloudPhoneCtrlSdk`. `fetchServerToken` hands the token result to `NorriNiaInitSdkAction`.
 * `NorriNiaYsInitSdkCallback` then reports SDK events back here and writes `netLines`,
 * `currentLineCode` and `syncOpened` on this activity. User actions from `createPlayAction`,
 * lifecycle events and sensor readings are all forwarded to whichever `sdk` is held. Every such
 * call uses a safe call, so it does nothing while `sdk` is null.
 */
package com.lormevio.qygf.ui.act

import android.content.res.Configuration
import android.hardware.SensorEvent
import android.os.Handler
import android.os.Looper
import app.checklink.ConfigStore
import app.phone.NorriNiaInitSdkAction
import app.phone.ServerTokenMsgCallback
import app.phone.TokenListCallback
import app.phone2.getServerToken
import app.ui2.TaskExecutor
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.lormevio.qygf.bean.INorriNiaAction
import com.lormevio.qygf.bean.NorriNiaNetLine
import com.lormevio.qygf.bean.PhoneResolution
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneServerToken
import com.lormevio.qygf.databinding.ActivityNorriNiaYsBinding
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.smart.api.NetLine
import com.smart.sdk.BaseSdk
import com.smart.sdk.CloudPhoneCtrlSdk
import com.smart.sdk.CloudPhoneSdk
import com.smart.sdk.InputMode
import common.StringUtils
import util.ToastUtils
import org.json.JSONObject

class NorriNiaYsActivity : BasicNorriNiaActivity<ActivityNorriNiaYsBinding>() {
    var sdk: BaseSdk? = null
    /**
     * Set by the callback on the first frame, so the initial sync to controlled devices happens
     * once per activity.
     */
    var syncOpened = false
    var serverToken: PhoneServerToken? = null
    /**
     * Filled by the callback's onNetworkConfig with null entries removed; empty until the SDK
     * reports its lines.
     */
    var netLines: List<NetLine> = emptyList()
    /**
     * Stays "DEFAULT" until a line list arrives; if the list lacks this code, the callback
     * replaces it with the first code, or "" for an empty list.
     */
    var currentLineCode: String = "DEFAULT"
    /**
     * Ids are matched against ConfigStore and onSwitchResolution; for example, id "3" streams at
     * 720x1280 with bit rate 4096 and the frame rate below.
     */
    var resolutions: ArrayList<PhoneResolution> = arrayListOf(
        PhoneResolution("2", "标清", 720, 1280, 2048),
        PhoneResolution("3", "高清", 720, 1280, 4096),
        PhoneResolution("1", "流畅", 720, 1280, 1024)
    )
    var frameRate: Int = 30
    var mainHandler: Handler = Handler(Looper.getMainLooper())



    /**
     * Clears the play view before stopping the SDK.
     */
    override fun resetPlay() {
        resetPlayView()
        stopSdk()
    }

    override fun fetchServerToken() {
        val initSdkAction = NorriNiaInitSdkAction(this)
        getServerToken(instanceCode, ServerTokenMsgCallback(this), TokenListCallback(this, initSdkAction))
    }


    override fun isGroupControlled(): Boolean {
        return PhoneGroupControlHelper.isMasterCode(instanceCode)
    }

    /**
     * Returns true when handled, including the refusal under group control, and false for an
     * instance that is not isGy, leaving it to the caller. A held CloudPhoneSdk is switched in
     * place with the new token through changeInstance; a CloudPhoneCtrlSdk is not switched here.
     */
    override fun switchInstance(phoneInstance: PhoneInstance): Boolean {
        if(isGroupControlled()) {
            ToastUtils.show("群控中，仅主控设备可进入，如需单独操作请关闭群控")
            return true
        }else{

            if(phoneInstance.isGy()) {
                instanceCode = phoneInstance.instanceCode
                playRecord.reset()
                playRecord.instanceCode = instanceCode
                onInstanceChanged()
                handler.postDelayed(delayedTask, delayMillis)
                scopeNetLife { loadInstanceInfo() }
                updateInstanceView()

                // The fresh token for the new instanceCode is needed before changeInstance, so the
                // switch happens inside the token callback.
                getServerToken(instanceCode, ServerTokenMsgCallback(this), TokenListCallback(this) { _, serviceToken ->
                    onPlayReady(true)
                    var sdk2 = sdk
                    if (sdk2 is CloudPhoneSdk) {
                        sdk2.changeInstance(serviceToken.accessKey, serviceToken.accessSecretKey, phoneInstance.instanceCode)
                    }
                })
                return true
            }else{
                return false
            }
        }
    }

    /**
     * Yields null both when sdk is null and when it is a plain CloudPhoneSdk, which turns the
     * control-only calls into no-ops.
     */
    fun getCtrlSdk(): CloudPhoneCtrlSdk? {
        return sdk as? CloudPhoneCtrlSdk
    }

    override fun switchMainControl(instanceCode: String): Boolean {
        val sdk = getCtrlSdk() ?: return false
        sdk.switchMainCtrl(instanceCode)
        return true
    }

    /**
     * Returns "" when no token is held; otherwise returns a JSON object with exactly the accessKey
     * and accessSecretKey fields.
     */
    override fun getServiceTokenJson(): String {
        val token = serverToken?.getServiceTokenYsObj() ?: return ""
        val obj = JSONObject()
        obj.put("accessKey", token.accessKey)
        obj.put("accessSecretKey", token.accessSecretKey)
        return obj.toString()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    override fun onDestroy() {
        super.onDestroy()
        stopSdk()
    }

    override fun onPause() {
        super.onPause()
        // A failing pause is only logged, so it cannot break the activity's pause.
        try {
            sdk?.pause()
        }catch(e: Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        sdk?.resume()
    }

    /**
     * The values are copied because SensorEvent arrays can be reused once the callback returns.
     * Only types listed in sensorTypes that carry at least three values are forwarded, as the
     * first three values, on TaskExecutor.
     */
    override fun onSensorChanged2(event: SensorEvent) {
        try {
            val sensorType = event.sensor.type
            val values = event.values.copyOf()
            if (sensorTypes.contains(sensorType)) {
                if (values.size >= 3) {
                    TaskExecutor.submitTask {
                        sdk?.sendSensor(sensorType, values[0], values[1], values[2])
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Stops only the two known subtypes. `sdk` is not cleared, so a later call, as from both
     * onDisconnect and onDestroy, calls stop again; exceptions are logged and swallowed.
     */
    fun stopSdk() {
        try {
            var sdk2 = sdk
            if (sdk2 is CloudPhoneCtrlSdk) {
                sdk2.stop()
            } else if (sdk2 is CloudPhoneSdk) {
                sdk2.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createPlayAction(): INorriNiaAction {
        return object : INorriNiaAction {
            /**
             * Under group control, the text goes through the control SDK to every controlled
             * device code; otherwise it goes to a plain CloudPhoneSdk only.
             */
            override fun onClipBoard(content: String) {
                if (isGroupControlled()) {
                    val ctrlSdk = getCtrlSdk()
                    ctrlSdk?.sendCopy(content, getControlledDeviceIds())
                } else {
                    (sdk as? CloudPhoneSdk)?.sendCopy(content)
                }
            }

            override fun onKeyBack() {
                sdk?.back()
            }

            override fun onKeyHome() {
                sdk?.home()
            }

            override fun onKeyMenu() {
                sdk?.menu()
            }

            override fun onSwitchInputStatus(isKeyb: Boolean) {
                sdk?.changeInputMode(if (isKeyb) InputMode.UseRealityKeyboard else InputMode.UseCloudKeyboard)
            }

            /**
             * An unknown code only shows a toast and leaves currentLineCode unchanged. Otherwise,
             * the selection is updated before the list is rebuilt, so the new line shows as
             * selected.
             */
            override fun onSwitchNetLine(lineCode: String) {
                val target = netLines.firstOrNull { it.code == lineCode } ?: run {
                    ToastUtils.show("当前线路不可切换")
                    return
                }
                currentLineCode = lineCode
                sdk?.changeNetwork(target)
                showNetLines(buildNetLines(), currentLineCode)
                ToastUtils.show("已切换至${getLineLabel(target)}线路")
            }

            /**
             * An unknown id is ignored without notice; the frame rate always comes from frameRate.
             */
            override fun onSwitchResolution(resolutionId: String) {
                val target = resolutions.firstOrNull { resolutionId == it.id } ?: return
                sdk?.setStreamProfile(target.width, target.height, frameRate, target.bitRate)
            }

            override fun onSwitchSoundStatus(isOn: Boolean) {
                if (isOn) sdk?.volumeOn() else sdk?.volumeOff()
            }

            override fun onVolumeDown() {
                sdk?.volumeDown()
            }

            override fun onVolumeUp() {
                sdk?.volumeUp()
            }

            override fun openCamera() {
                sdk?.openCamera()
            }

            override fun openMic() {
                sdk?.openMic()
            }
        }
    }

    /**
     * The three sync hooks all go through syncDevices, and only the notify path shows a toast.
     */
    override fun onSyncEnabled(isSyncEnabled: Boolean) {
        syncDevices(isSyncEnabled, false)
    }

    override fun onSyncDisabled(isFocused: Boolean) {
        syncDevices(isFocused, false)
    }

    override fun onSyncEnabledNotify(isFromWhiteFocus: Boolean) {
        syncDevices(isFromWhiteFocus, true)
    }


    /**
     * An empty controlled list stops here with a toast. Without a control SDK, the open or close
     * is skipped, but the toast still shows.
     */
    fun syncDevices(shouldOpen: Boolean, showToast: Boolean) {
        val ids = getControlledDeviceIds()
        if (ids.isEmpty()) {
            ToastUtils.show("暂无被控设备")
            return
        }
        if (shouldOpen) {
            getCtrlSdk()?.openSync(ids)
            if (showToast) {
                ToastUtils.show("已继续同步")
            }
        } else {
            getCtrlSdk()?.closeSync(ids)
            if (showToast) {
                ToastUtils.show("已暂停同步")
            }
        }
    }


    fun getControlledDeviceIds(): List<String> {
        return PhoneGroupControlHelper.getControlledCodes()
    }


    override fun getSdkVersion(): String {
        return StringUtils.nullToEmpty(BaseSdk.getVersion())
    }

    /**
     * If no resolution matches the stored id, the nullable bitRate gives the text "null"; stored
     * id "1" gives "1024".
     */
    override fun getBitRateText(): String {
        val currentResolution = findCurrentResolution()
        return (currentResolution?.bitRate).toString()
    }

    fun findCurrentResolution(): PhoneResolution? {
        val resolutionId = ConfigStore.getResolutionId()
        return resolutions.firstOrNull { resolutionId == it.id }
    }

    override fun getFrameRateText(): String {
        return frameRate.toString()
    }

    /**
     * Only the line whose code equals currentLineCode is marked selected.
     */
    fun buildNetLines(): List<NorriNiaNetLine> {
        return netLines.map { NorriNiaNetLine(it.code, getLineLabel(it), it.code == currentLineCode) }
    }

    fun getLineLabel(line: NetLine): String {
        return when (line) {
            NetLine.DEFAULT -> "默认"
            NetLine.CHINA_MOBILE -> "移动"
            NetLine.CHINA_UNICOM -> "联通"
            NetLine.CHINA_TELECOM -> "电信"
            else -> line.label.ifEmpty { line.code }
        }
    }

    override fun getUToken(): String {
        return StringUtils.nullToEmpty(serverToken?.uToken)
    }

    companion object
}
