/*
 * Performs a password login, then activates the session and moves to the home screen. invoke sends
 * a POST to login/password-login on an IO worker and awaits the LoginInfo, restores cached user
 * info if needed, and activates the login. It then saves the credentials to the login history,
 * clears accountAndPwd and, if attached, launches HomeActivity and finishes the current activity.
 */
package app.ui

import app.helper.AccountSessionHelper
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.utils.helper.PasswordLoginHistory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import util.ToastUtils

class LoginWithPasswordCoroutine(private val host: LoginPwdFragment, private val phone: String, private val pwd: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val request = PostLoginCoroutine("login/password-login", null, LoginRequestBuilder(phone, pwd))
        // The request runs a blocking OkHttp call, hence Dispatchers.IO; under its own
        // SupervisorJob a failure does not cancel the caller's scope, while await still rethrows
        // it and skips the later steps.
        val loginInfo = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) { request(this) }).await()
        // When no user is in memory, it is restored from the JSON stored under params_user;
        // hasUser is false only if both are absent.
        if (common.StringUtils.userInfo == null) {
            val instance = SharedPrefs.getInstance()
            val prefs = instance.preferences
            val existing: String? = prefs.getString("params_user", null)
            if (existing != null) {
                common.StringUtils.userInfo = GsonUtil.fromJson<UserInfo>(existing, UserInfo::class.java)
            }
        }
        val hasUser = common.StringUtils.userInfo != null
        AccountSessionHelper.activateLogin(scope, loginInfo, hasUser)
        // A failed history save only shows a toast saying the record was not kept; the login still
        // proceeds.
        if (!PasswordLoginHistory.savePassword(phone, pwd)) {
            ToastUtils.toast("登录成功，但未能保存登录记录")
        }
        SharedPrefs.getInstance().removeKeys("accountAndPwd")
        val activity = host.getActivity()
        // A fragment no longer attached has no activity, so navigation is skipped.
        if (activity != null) {
            val launcher = HomeActivity.launcher
            launcher.launch(activity)
            activity.finish()
        }
    }

    // --- Inner class: POST request that converts the response to LoginInfo ---
    private class PostLoginCoroutine(
        private val path: String,
        private val tag: Any?,
        private val block: ((BodyRequest) -> Unit)?
    ) {
        @OptIn(ExperimentalStdlibApi::class)
        suspend operator fun invoke(scope: CoroutineScope): LoginInfo {
            val request = com.drake.net.a_2.c(scope)
            request.setPath(path)
            request.method = Method.POST
            val coroutineContext = scope.coroutineContext
            com.drake.net.b_2.b(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
            // The caller's block runs before the global interceptor, so the interceptor sees phone
            // and password already set.
            block?.invoke(request)
            val interceptor = NetConfig.requestInterceptor
            interceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<LoginInfo>())
            val okRequest = request.buildRequest()
            val call = request.okHttpClient.newCall(okRequest)
            // execute blocks the calling thread until the response arrives.
            val response = call.execute()
            // Cancellation and NetException pass through unchanged; any other conversion failure,
            // including the LoginInfo cast, is wrapped in ConvertException carrying the response.
            return try {
                val okResponse = response.request
                val conv = okResponse.converter()
                conv.onConvert<LoginInfo>(typeOf<LoginInfo>().javaType, response) as LoginInfo
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, null, e)
            }
        }
    }

    // --- Inner class: BodyRequest lambda – the phone goes in the query, the password in the form body ---
    private class LoginRequestBuilder(
        private val phone: String,
        private val pwd: String
    ) : Function1<BodyRequest, Unit> {
        override fun invoke(request: BodyRequest) {
            request.addQuery("phone", phone)
            request.param("password", pwd)
        }
    }
}
