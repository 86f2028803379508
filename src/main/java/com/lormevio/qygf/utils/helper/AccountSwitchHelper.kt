/*
 * Keeps a list of saved accounts, stored as one JSON string through SavedAccountCredentials, for
 * switching between logins. saveAccount and removeAccount each read the whole list through
 * getAccounts, change it and write all of it back. switchTo exchanges a stored refresh token for a
 * new login and hands that login to AccountSessionHelper.
 */
package com.lormevio.qygf.utils.helper

import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.RefreshTokenRes
import com.lormevio.qygf.bean.res.SavedLoginAccount
import com.lormevio.qygf.bean.res.UserInfo
import app.ui2.GsonUtil
import app.helper.AccountSessionHelper
import com.drake.net.Post
import kotlinx.coroutines.coroutineScope
import app.helper.SavedAccountCredentials as savedAccountCredentials

object AccountSwitchHelper {

    fun getAccounts(): List<SavedLoginAccount> {
        val cached = savedAccountCredentials.readContent()
        if (cached.isEmpty()) {
            return emptyList<SavedLoginAccount>()
        }
        // JSON that cannot be parsed yields an empty list instead of an exception.
        return runCatching<List<SavedLoginAccount>> {
            val type = object : TypeToken<List<SavedLoginAccount>>() {}.type
            GsonUtil.gson.fromJson<List<SavedLoginAccount>>(cached, type)
        }.getOrDefault(emptyList())
    }

    fun saveAccount(loginInfo: LoginInfo?, userInfo: UserInfo?) {
        if (loginInfo == null || userInfo == null) {
            return
        }
        val refreshToken = loginInfo.refreshToken
        if (refreshToken.isEmpty()) {
            return
        }
        // Uses the profile id first and falls back to the login's userId; an empty id together
        // with userId 0 gives "0", which the next check rejects.
        val userId = userInfo.id.ifEmpty {
            loginInfo.userId.toString()
        }
        if (userId.isEmpty() || userId == "0") {
            return
        }
        val newAccounts = getAccounts().toMutableList()
        // Removing any match before inserting at index 0 keeps one entry per user, with the latest
        // saved account first.
        newAccounts.removeAll { it.userId == userId }
        newAccounts.add(0, SavedLoginAccount(userId, userInfo.phone, userInfo.headImg, refreshToken))
        savedAccountCredentials.saveContent(GsonUtil.toJson(newAccounts))
    }

    /**
     * Logs in as a saved account: its refresh token gets a new login, which then becomes the
     * active session. On failure the account that was active stays active.
     */
    suspend fun switchTo(account: SavedLoginAccount) = coroutineScope {
        val loginInfo = Post<RefreshTokenRes>("login/new-refresh-token") {
            addQuery("refresh_token", account.refreshToken)
        }.await().toLoginInfo()
        AccountSessionHelper.activateLogin(this, loginInfo, true)
    }

    /**
     * The list is written back even when no entry has this userId.
     */
    fun removeAccount(userId: String) {
        val newAccounts = getAccounts().filter { it.userId != userId }
        savedAccountCredentials.saveContent(GsonUtil.toJson(newAccounts))
    }
}
