/*
 * Makes a login the active account by fetching its user data with that login's token, then storing
 * login, user info and login time through StringUtils. When the old account must be kept, the
 * switch runs inside preserveCurrentAccount, which snapshots the current login and user info and
 * puts them back if the switch throws.
 */
package app.helper

import common.StringUtils
import com.drake.net.Post
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import kotlinx.coroutines.CoroutineScope

object AccountSessionHelper {

    suspend fun activateLogin(scope: CoroutineScope, loginInfo: LoginInfo, preserveOldAccount: Boolean) {
        if (preserveOldAccount) {
            preserveCurrentAccount {
                activateLoginInternal(scope, loginInfo)
            }
            return
        }
        activateLoginInternal(scope, loginInfo)
    }

    suspend fun activateLoginInternal(scope: CoroutineScope, loginInfo: LoginInfo) {
        // The request is tagged with the token of the login being activated; if await throws,
        // updateAccount and updateLoginTime are skipped.
        scope.Post<UserInfo>("user/get-user-data", null, AccessTokenTagger(loginInfo))
            .await().apply {
                StringUtils.updateAccount(loginInfo, this)
                StringUtils.updateLoginTime()
            }
    }

    // Restores the previously active account when the block fails.
    suspend fun <T> preserveCurrentAccount(block: suspend () -> T): T {
        val oldLoginInfo = StringUtils.loginInfo
        val oldUserInfo = StringUtils.userInfo
        // The flag is true only while block runs; the finally clears it whether the block returns
        // or throws.
        StringUtils.preserveRemoteUserSettingForSwitch = true
        return try {
            block()
        } catch (t: Throwable) {
            // Restoring needs both old values, so with no previous account nothing is restored,
            // but the error is still rethrown.
            if (oldLoginInfo != null && oldUserInfo != null) {
                StringUtils.updateAccount(oldLoginInfo, oldUserInfo)
            }
            throw t
        } finally {
            StringUtils.preserveRemoteUserSettingForSwitch = false
        }
    }
}
