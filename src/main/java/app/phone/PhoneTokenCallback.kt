/*
 * Handles the cloud phone token list. It drops the result if the activity is gone or the logged-in
 * user does not match the requesting account, and finishes the activity when the token is missing.
 * Otherwise it initializes the player. Group-control mode reuses cached groups or fetches them in
 * a coroutine before startPlay, and the other mode builds a BgsSdk config map and calls initPhone.
 */
package app.phone

import android.util.Log
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import common.StringUtils
import util.ToastUtils
import com.drake.net.utils.scopeNetLife
import com.nortetec.commonplaysdk.BgsSdk
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.PhoneServerToken
import com.lormevio.qygf.databinding.ActivityNorriNiaBinding
import com.lormevio.qygf.ui.act.NorriNiaBdActivity
import com.lormevio.qygf.ui.act.NorriNiaBdInitSdkCallback
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper

/**
 * 获取云手机 token 后的回调：校验当前账号，随后按模式初始化连接。
 */
class PhoneTokenCallback(
    private val activity: NorriNiaBdActivity,
    private val accountId: Int?
) : (List<PhoneServerToken>) -> Unit {

    override fun invoke(list: List<PhoneServerToken>) {
        // A late callback that arrives after the activity closes is ignored, so it never touches a
        // dead UI.
        if (activity.isFinishing || activity.isDestroyed) return
        // 登录信息未加载时从本地缓存读取并保存
        if (StringUtils.loginInfo == null) {
            val json = SharedPrefs.getInstance().preferences.getString("params_login", null)
            if (json != null) {
                StringUtils.loginInfo = GsonUtil.fromJson(json, LoginInfo::class.java)
            }
        }
        val myId = StringUtils.loginInfo?.userId
        // Null only matches null, so a missing login with a non-null accountId discards the tokens
        // without any message.
        if (myId != accountId) return

        if (list.isEmpty()) {
            activity.onError("-1", "连接失败[获取token失败，token为空]")
            ToastUtils.show("连接失败[获取token失败]")
            activity.finish()
            return
        }

        // Only the first token is used, and it is stored on the activity before it is checked, so
        // an empty service token still leaves it set.
        val serverToken = list.first()
        activity.serverToken = serverToken
        if (serverToken.getServiceTokenStr().isEmpty()) {
            activity.onError("-1", "连接失败[获取token失败，token为空]")
            ToastUtils.show("连接失败[获取token失败]")
            activity.finish()
            return
        }

        activity.initPlayer()

        if (activity.isBdSdk()) {
            // 群控分支：准备分组后开始播放
            val uToken = serverToken.uToken
            val serviceToken = serverToken.getServiceTokenStr()
            if (StringUtils.loginInfo == null) {
                val json = SharedPrefs.getInstance().preferences.getString("params_login", null)
                if (json != null) {
                    StringUtils.loginInfo = GsonUtil.fromJson(json, LoginInfo::class.java)
                }
            }
            val userId = StringUtils.loginInfo?.userId
            // A non-null result is passed straight to startPlay as the groups, and null triggers
            // the async fetch below.
            val cachedGroups = PhoneGroupControlHelper.applyMasterToken(serviceToken)
            if (cachedGroups != null) {
                activity.startPlay(uToken, cachedGroups)
            } else {
                // 无缓存分组时异步获取后再开始播放
                activity.scopeNetLife {
                    prepareGroupControlSdk(activity, userId, serviceToken, uToken)
                }.catch {
                    // Checks the lifecycle again because the activity may close while the request
                    // is running.
                    if (activity.isFinishing || activity.isDestroyed) return@catch
                    ToastUtils.show("准备群组失败[${it.message}]")
                    activity.finish()
                }
            }
        } else {
            // 单机分支：创建 BgsSdk 并配置
            val uToken = serverToken.uToken
            val serviceToken = serverToken.getServiceTokenStr()
            activity.sdk = BgsSdk(activity)
            val config = HashMap<String, Any>()
            config["sdkView"] = (activity.mViewBind as ActivityNorriNiaBinding).sdkView
            config["uuid"] = uToken
            // configSdk runs after sdkView and uuid are set but before fps and the callback, so
            // the later keys overwrite any value it puts under the same names.
            activity.configSdk(config)
            config["fps"] = activity.fps
            config["sdkCallback"] = NorriNiaBdInitSdkCallback(activity, serviceToken)
            config["useSdkCollectVideo"] = true
            config["useSdkCollectAudio"] = true
            Log.d("NorriNiaBdActivityTag", "initPhone code = ${activity.code} ")
            activity.sdk?.initPhone(config)
        }
    }
}
