/*
 * Creates the cloud phone SDK for the NorriNiaYs screen and starts it with a parameter map built
 * from the user token, the activity's resolution and frame rate, and stored preferences.
 * Group-controlled sessions get a CloudPhoneCtrlSdk plus parameters that list every controlled
 * instance; other sessions get a plain CloudPhoneSdk. prepareSdkView runs first. The SDK is stored
 * on the activity before init, so the keyboard setting and the callback can reach it.
 */
package app.phone

import com.lormevio.qygf.bean.PhoneResolution
import com.lormevio.qygf.bean.res.ServiceToken
import com.lormevio.qygf.databinding.ActivityNorriNiaYsBinding
import com.lormevio.qygf.ui.act.NorriNiaYsInitSdkCallback
import com.lormevio.qygf.ui.act.NorriNiaYsActivity
import com.smart.sdk.BaseSdk
import com.smart.sdk.CloudPhoneCtrlSdk
import com.smart.sdk.CloudPhoneSdk
import util.ToastUtils
import app.ui2.SharedPrefs
import java.util.ArrayList
import java.util.HashMap

class NorriNiaInitSdkAction(
    private val activity: NorriNiaYsActivity
) : Function2<String, ServiceToken, Unit> {

    override fun invoke(uToken: String, tokenObj: ServiceToken) {
        activity.prepareSdkView()
        var sdk: BaseSdk?
        try {
            val isControlled = activity.isGroupControlled()
            activity.sdk = if (isControlled) CloudPhoneCtrlSdk(activity) else CloudPhoneSdk(activity)
        } catch (error: UnsatisfiedLinkError) {
            error.printStackTrace()
            ToastUtils.show("云手机不支持在当前设备运行")
            activity.finish()
        }
        val params = HashMap<String, Any>()

        val binding = activity.mViewBind as ActivityNorriNiaYsBinding
        params.put("sdkView", binding.sdkView)
        params.put("uid", uToken)

        var resolution: PhoneResolution? = activity.findCurrentResolution()
        // debug message for the chosen resolution; the result is not used
        ("NorriNiaYsActivityTag 初始化 resolutionConfig =" + resolution)
        // Width, height and bitrate are sent only when a current resolution was found; otherwise
        // none of the three is in the map.
        if (resolution != null) {
            params.put("width", resolution.width)
            params.put("height", resolution.height)
            params.put("bitrate", resolution.bitRate)
        }

        params.put("fps", activity.frameRate)
        // Input mode 1 is set only when the stored input-type preference is true.
        if (SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_input_type", false)) {
            params.put("inputMode", 1)
        }
        params.put("instanceNo", activity.instanceNo)
        params.put("routeAutoSwitchEnabled", true)
        if (activity.isGroupControlled()) {
            val primary = listOf(activity.instanceNo)
            val extra = activity.getControlledDeviceIds()
            // The session's own instance comes first, then empty ids and duplicates are dropped:
            // main A with extras ["", B, A] yields [A, B].
            val finalDeviceIds = primary + extra
            val resIdArray = ArrayList<String>()
            for (item in finalDeviceIds) {
                if (item.length > 0) {
                    resIdArray.add(item)
                }
            }
            val resIds = resIdArray.distinct()
            params.put("instanceNos", resIds.toTypedArray())
            params.put("reconnectable", true)
            params.put("sdkStreamLevel", "APPLY_FOR_MANIPULATE")
            params.put("pauseTimeout", 60000)
            params.put(
                "protocolMode",
                if (SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_switch_protocol_model", false)) 1 else 2
            )
        }
        params.put("sdkCallback", NorriNiaYsInitSdkCallback(activity, tokenObj))
        val sdkRef = activity.sdk
        if (sdkRef != null) {
            sdkRef.setAutoShowKeyBoard(true)
        }
        sdk = activity.sdk
        if (sdk is CloudPhoneCtrlSdk) {
            sdk.init(params)
        } else if (sdk is CloudPhoneSdk) {
            sdk.init(params)
        }
    }
}
