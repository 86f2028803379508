/*
 * Performs the one-key login: it posts the token off the main thread, waits for the LoginInfo,
 * restores the cached user if needed, activates the session and opens the home screen.
 */
package app.login

import app.util.AppDirs
import kotlinx.coroutines.async
import common.StringUtils
import app.helper.AccountSessionHelper
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.net.internal.NetDeferred
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun LoginOneKeyActivity.RequestLoginCoroutine(coroutineScope: CoroutineScope, token: String) {
    // The blocking HTTP call runs on the IO dispatcher; its result is awaited below.
    val scope = NetDeferred(coroutineScope.async(Dispatchers.IO + AppDirs.createJob()) {
        PostRequestCoroutine("login/get-mobile-login", null, TokenQueryBuilder(token))
            })
    // If the request fails, the exception is thrown here and the steps after it are skipped.
    val exec = scope.await()
    // Restore the cached user from preferences when none is held in memory
    if (StringUtils.userInfo == null) {
        val params = SharedPrefs.getInstance().preferences
            .getString("params_user", null)
        if (params != null) {
            StringUtils.userInfo =
                GsonUtil.fromJson(params, UserInfo::class.java)
        }
    }
    // The flag says whether user details are held after the restore attempt.
    AccountSessionHelper.activateLogin(coroutineScope, exec, StringUtils.userInfo != null)
    // The home screen starts before the auth page and this activity close.
    HomeActivity.launcher.start(this)
    authHelper.quitLoginPage()
    finish()
}
