package common

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.webkit.URLUtil
import app.ui2.CurrentActivity
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.lormevio.qygf.utils.helper.socket.WebSocketService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import java.math.RoundingMode

/**
 * 用户会话与字符串工具。
 *
 * The session (the logged-in user and its tokens) lives in memory and in SharedPrefs under
 * "params_user" and "params_login", written as Gson JSON so that the callers' own
 * GsonUtil.fromJson restores read it back. A null in memory is restored from those keys on the
 * next read, so a session survives a restart until logout removes the keys.
 */
object StringUtils {
    private const val KEY_USER = "params_user"
    private const val KEY_LOGIN = "params_login"
    private const val KEY_LOGIN_TIME = "params_login_time"
    private const val KEY_PASSWORD_GUIDE_DONE = "password_guide_done_"

    private val PHONE = Regex("^1\\d{10}$")

    @Volatile
    private var user: UserInfo? = null

    @Volatile
    private var login: LoginInfo? = null

    /**
     * Set while an account switch runs; a re-login error seen meanwhile does not log the current
     * account out, because the switch puts it back itself when it fails.
     */
    @JvmStatic
    @Volatile
    var preserveRemoteUserSettingForSwitch = false

    /** The logged-in user. Assigning only changes memory; saveUserInfo also stores it. */
    @JvmStatic
    var userInfo: UserInfo?
        get() {
            if (user == null) user = restore(KEY_USER, UserInfo::class.java)
            return user
        }
        set(value) {
            user = value
        }

    @JvmStatic
    var currentUser: UserInfo?
        get() = userInfo
        set(value) {
            userInfo = value
        }

    @JvmStatic
    var cachedUserInfo: UserInfo?
        get() = userInfo
        set(value) {
            userInfo = value
        }

    /** The tokens of the logged-in user. Assigning only changes memory; updateAccount stores them. */
    @JvmStatic
    var loginInfo: LoginInfo?
        get() {
            if (login == null) login = restore(KEY_LOGIN, LoginInfo::class.java)
            return login
        }
        set(value) {
            login = value
        }

    private fun <T> restore(key: String, type: Class<T>): T? {
        val json = SharedPrefs.getInstance().preferences.getString(key, null) ?: return null
        return try {
            GsonUtil.fromJson(json, type)
        } catch (e: Exception) {
            // Unreadable data counts as no session.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun saveUserInfo(info: UserInfo) {
        user = info
        SharedPrefs.getInstance().putString(KEY_USER, GsonUtil.toJson(info))
    }

    /** Makes this login and user the current account, in memory and in SharedPrefs. */
    @JvmStatic
    fun updateAccount(loginInfo: LoginInfo, userInfo: UserInfo) {
        login = loginInfo
        SharedPrefs.getInstance().putString(KEY_LOGIN, GsonUtil.toJson(loginInfo))
        saveUserInfo(userInfo)
    }

    @JvmStatic
    fun updateLoginTime() {
        SharedPrefs.getInstance().preferences.edit()
            .putLong(KEY_LOGIN_TIME, System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun isLogin(): Boolean = userInfo != null || !loginInfo?.accessToken.isNullOrEmpty()

    /** The current user's id: UserInfo.id, else LoginInfo.userId when above 0, else "". */
    @JvmStatic
    fun uid(): String {
        val id = userInfo?.id.orEmpty()
        if (id.isNotEmpty()) return id
        val loginId = loginInfo?.userId ?: 0
        return if (loginId > 0) loginId.toString() else ""
    }

    /**
     * Ends the session of accountId: memory and the stored keys are cleared and the login screen
     * opens as a new task. Nothing happens when another account is current by now (e.g. switched
     * while the logout request ran).
     */
    @JvmStatic
    fun logout(accountId: String) {
        val current = uid()
        if (accountId.isNotEmpty() && current.isNotEmpty() && accountId != current) return
        user = null
        login = null
        SharedPrefs.getInstance().removeKeys(KEY_USER, KEY_LOGIN, KEY_LOGIN_TIME)
        // The push socket closes with "User logged out" as its service ends.
        BasicApp.context.stopService(Intent(BasicApp.context, WebSocketService::class.java))
        // With no activity on screen the next start finds no session and shows the login anyway.
        val activity = CurrentActivity.getCurrentActivity() ?: return
        activity.startActivity(
            Intent(activity, LoginOneKeyActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    @JvmStatic
    fun getPasswordConfig(): PasswordConfig = PasswordConfig(uid())

    /** Whether the set-password guide is still due for a user (LoginSetPasswordActivity marks it done). */
    class PasswordConfig(private val uid: String) {
        fun needsPasswordSetup(): Boolean =
            uid.isNotEmpty() && !SharedPrefs.getInstance().getBoolean(KEY_PASSWORD_GUIDE_DONE + uid)
    }

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    /** "13812345678" -> "138****5678"; any other length is returned as it is, null as "". */
    @JvmStatic
    fun maskPhone(phone: String?): String {
        val p = phone ?: return ""
        if (p.length != 11) return p
        return p.substring(0, 3) + "****" + p.substring(7)
    }

    /** 3-4-4 groups: "138****5678" -> "138 **** 5678"; any other length is returned as it is. */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        val p = phone ?: return ""
        if (p.length != 11) return p
        return p.substring(0, 3) + " " + p.substring(3, 7) + " " + p.substring(7)
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    /** Digits only, at least one. */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    /** ASCII letters only, at least one. */
    @JvmStatic
    fun isLetters(text: String?): Boolean =
        !text.isNullOrEmpty() && text.all { it in 'a'..'z' || it in 'A'..'Z' }

    /** An http or https address. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && URLUtil.isNetworkUrl(url.trim())

    /**
     * "¥" and the price with the given decimals (a price that is not a number is shown as it is);
     * a textSize above 0 sets the number's size in px.
     */
    @JvmStatic
    @JvmOverloads
    fun formatPrice(price: String?, textSize: Number = 0, decimals: Int = 2): CharSequence {
        val number = price?.trim()?.toBigDecimalOrNull()
            ?.setScale(decimals, RoundingMode.HALF_UP)?.toPlainString() ?: nullToEmpty(price)
        val text = SpannableString("¥$number")
        if (textSize.toInt() > 0 && number.isNotEmpty()) {
            text.setSpan(AbsoluteSizeSpan(textSize.toInt()), 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** "¥" and the original price as given (the caller strikes it through). */
    @JvmStatic
    fun formatOriginPrice(price: String?): String = "¥" + nullToEmpty(price)

    @JvmStatic
    fun cancelScope(scope: CoroutineScope) {
        scope.cancel()
    }

    /** Runs block in a child scope of the caller and returns its result once its children end. */
    @JvmStatic
    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
}

// The extension and top-level forms the callers import from this package.

var currentUser: UserInfo?
    get() = StringUtils.userInfo
    set(value) {
        StringUtils.userInfo = value
    }

var userInfo: UserInfo?
    get() = StringUtils.userInfo
    set(value) {
        StringUtils.userInfo = value
    }

var loginInfo: LoginInfo?
    get() = StringUtils.loginInfo
    set(value) {
        StringUtils.loginInfo = value
    }

fun maskPhone(phone: String?): String = StringUtils.maskPhone(phone)

fun String?.formatPhoneDisplay(): String = StringUtils.formatPhone(this)

fun nullToEmpty(value: String?): String = value ?: ""

@JvmName("nullToEmptyExt")
fun String?.nullToEmpty(): String = this ?: ""

fun String?.ex_nullToEmpty(): String = this ?: ""

fun String?.orEmptyText(): String = this ?: ""

fun String?.orEmptyString(): String = this ?: ""

fun String?.q(): String = this ?: ""

val String?.text: String
    get() = this ?: ""
