/*
 * Receives WeChat SDK callbacks for this app. Each launch or new intent creates and registers the
 * API, then hands it the intent, and the SDK calls back onReq or onResp. A successful auth
 * response posts its temporary code to one of two endpoints. A login may route to phone binding,
 * or it activates the session and restarts the app at HomeActivity. The listed auth errors and
 * share responses just close the activity. StringUtils.userInfo is shared cached state, filled
 * lazily from the "params_user" preference.
 */
package com.lormevio.qygf.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.helper.AccountSessionHelper
import common.StringUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.ui.act.login.LoginWxBindPhoneActivity
import com.sjyaz.qygf.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import app.ui2.StatusBarUtils
import util.ToastUtils

class WXEntryActivity : FragmentActivity(), IWXAPIEventHandler {

    var wxApi: IWXAPI? = null

    /**
     * Called from both onCreate and onNewIntent so that an intent delivered to an existing
     * instance is also dispatched. Any exception is only printed, which leaves wxApi possibly null
     * and no callback fired, so the activity stays open.
     */
    fun initWxApi() {
        try {
            wxApi = WXAPIFactory.createWXAPI(
                this,
                getString(R.string.sdk_wechat_app_id)
            )
            wxApi?.registerApp(getString(R.string.sdk_wechat_app_id))
            wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate = $intent")
        StatusBarUtils.resetStatusBar(this)
        StatusBarUtils.setLightStatusBar(this)
        initWxApi()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent = $intent")
        initWxApi()
    }

    /**
     * Requests started from WeChat are only logged; nothing finishes the activity here.
     */
    override fun onReq(req: BaseReq?) {
        Log.d(TAG, "onReq = $intent")

    }

    /**
     * A null response returns before any branch, so the activity is not finished on this path.
     */
    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) {
            return
        }
        Log.d(TAG, "onResp baseResp = ${GsonUtil.toJson(baseResp)}")

        val type: Int = baseResp.type
        Log.v(TAG, "type = $type code = ${baseResp.errCode}")

        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (val errCode: Int = baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {

                    val sendAuthResp: SendAuth.Resp = baseResp as SendAuth.Resp
                    val code =
                        sendAuthResp.code// 授权临时票据
                    Log.v("WXEntryActivity", "code = $code")
                    val state = sendAuthResp.state
                    // Lazily restore the cached user from preferences
                    if (StringUtils.userInfo == null) {
                        val json = SharedPrefs.getInstance().preferences.getString("params_user", null)
                        if (json != null) {
                            StringUtils.userInfo = GsonUtil.fromJson(json, UserInfo::class.java)
                        }
                    }
                    // Takes the login path when no user is cached or the state starts with
                    // "account_login_". For example, a cached user with a null state gives "",
                    // which fails the prefix test and falls through to the bind path.
                    when (StringUtils.userInfo == null || (state ?: "").startsWith("account_login_")) {
                        true -> {
                            scopeDialog {
                                val wxLoginInfo = Post<LoginInfo>("login/wx-login") {
                                    addQuery("code", code)
                                    addQuery("wx_login_type", "android")
                                    addQuery("wx_login_id", 1)
                                }.await()


                                val intent = Intent(
                                    this@WXEntryActivity,
                                    HomeActivity::class.java
                                ).apply {
                                    // Together these flags make HomeActivity the only activity in
                                    // a new task, dropping the screens below it.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }

                                // For an account with no bound phone, this launches phone binding
                                // with the openId and returns early, skipping session activation.
                                // The finally block still closes this activity.
                                if (wxLoginInfo.isUnBindPhone()) {
                                    LoginWxBindPhoneActivity.launcher(
                                        this@WXEntryActivity,
                                        wxLoginInfo.wxOpenId,
                                    )
                                    return@scopeDialog
                                }

                                // The cache is checked again after the suspended request, so the
                                // flag passed to activateLogin reflects whether a stored user
                                // exists at that moment.
                                if (StringUtils.userInfo == null) {
                                    val json = SharedPrefs.getInstance().preferences.getString("params_user", null)
                                    if (json != null) {
                                        StringUtils.userInfo = GsonUtil.fromJson(json, UserInfo::class.java)
                                    }
                                }
                                AccountSessionHelper
                                    .activateLogin(this, wxLoginInfo, StringUtils.userInfo != null)

                                startActivity(intent)
                                finish()

                            }.catch {
                                // The same restore runs on failure, so the error handling below
                                // can be chosen by whether a user is cached.
                                if (StringUtils.userInfo == null) {
                                    val json = SharedPrefs.getInstance().preferences.getString("params_user", null)
                                    if (json != null) {
                                        StringUtils.userInfo = GsonUtil.fromJson(json, UserInfo::class.java)
                                    }
                                }
                                // With a cached user, only the message is toasted; otherwise the
                                // error goes to catchResError.
                                if (StringUtils.userInfo != null) {
                                    ToastUtils.show(
                                        it.message
                                    )
                                } else {
                                    catchResError(
                                        it
                                    )
                                }

                            }.finally {
                                // Runs after success, after the early return or after an error, so
                                // the activity closes once the request ends.
                                finish()
                            }
                        }

                        else -> {
                            // Bind path for a cached user whose state lacks the login prefix; it
                            // posts the code with a type query.
                            scopeDialog {
                                val wxLoginInfo = Post<LoginInfo>("wxapi/wx-bind") {
                                    addQuery("code", code)
                                    addQuery("type", "android")
                                }.await()
                            }.catch {
                                catchResError(
                                    it
                                )
                            }.finally {
                                finish()
                            }
                        }
                    }

                }

                // Denied and cancelled authorizations are only logged before closing. ERR_COMM
                // also shows a toast, and any other error code leaves the activity open.
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    Log.d(TAG, "用户拒绝登录")
                    finish()
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Log.d(TAG, "用户取消登录")
                    finish()
                }

                BaseResp.ErrCode.ERR_COMM -> {
                    ToastUtils.show("登录失败")
                    finish()
                }
            }
        }

        // This is checked separately from the auth branch; share results need no handling beyond
        // closing.
        if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX /*微信分享*/) {
            finish()
        }
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }
}
