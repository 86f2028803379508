package com.lormevio.qygf.ui.act.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.ui2.SharedPrefs
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.wxapi.WXEntryActivity
import com.sjyaz.qygf.R
import common.StringUtils
import java.security.MessageDigest
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.lormevio.qygf.ui.act.StandInRun
import com.lormevio.qygf.ui.act.StandInRun.open
import server.StandInServer
import com.lormevio.qygf.ui.act.StandInRun.until
import server.State

/** The login jobs L6-L9 (forgotten password, setting a password, WeChat login and binding a phone) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsBTest {

    companion object {
        private val server get() = StandInRun.server

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
    }

    /** Nothing this test opened or asked reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Before
    fun firstStart() {
        StandInRun.freshInstall()
    }

    private val state: State
        get() = StandInServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(server) as State

    private fun user(phone: String) = state.users.values.first { it.phone == phone }



    /** The confirm buttons take one click in 500 ms (ClickNoRepeatListener). */
    private fun afterClickPause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep(600)
    }

    /** Waits for the screen to start another one and returns its intent. */
    private fun next(from: Activity): Intent {
        var started: Intent? = null
        until { started = shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }

    private fun post(path: String, vararg params: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        return OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
    }

    private fun canLogIn(phone: String, password: String) =
        post("login/password-login", "phone" to phone, "password" to password).getString("code") == "1"

    /** A user made by a code login, who has no password yet; its session is the current account. */
    private fun codeLogin(phone: String): LoginInfo {
        post("index/send-phone-code", "phone" to phone, "action" to "login")
        val data = post("login/phone-code-login", "phone" to phone, "code" to state.codes[phone]!!.code).getJSONObject("data")
        val info = LoginInfo(accessToken = data.getString("accessToken"), userId = data.getInt("userId"))
        StringUtils.updateAccount(info, UserInfo(id = info.userId.toString(), phone = phone))
        return info
    }

    /** The intent the WeChat app sends back after SendAuth (the extras IWXAPI.handleIntent reads). */
    private fun weChatResponse(code: String, errCode: Int = 0): Intent {
        val content = "weixin://sendresp"
        val pkg = "com.tencent.mm"
        val digest = MessageDigest.getInstance("MD5").digest((content + 0 + pkg + "mMcShCsTr").substring(1, 9).toByteArray())
        return Intent().putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", digest.joinToString("") { "%02x".format(it) }.toByteArray())
            .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_baseresp_errcode", errCode)
            .putExtra("_wxapi_sendauth_resp_token", code).putExtra("_wxapi_sendauth_resp_state", "account_login_1")
    }

    /** 忘记密码 for 13800138000: the code screen that its sent code opens. */
    private fun resetCodeScreen(): LoginVerifyCodeActivity {
        val forget = open(LoginForgetPwdActivity::class.java)
        forget.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        forget.findViewById<TextView>(R.id.tvGetCode).performClick()
        return open(LoginVerifyCodeActivity::class.java, next(forget))
    }

    @Test
    fun l6AForgottenPasswordIsResetWithACode() {
        val verify = resetCodeScreen()
        verify.findViewById<EditText>(R.id.verifyCode).setText(state.codes["13800138000"]!!.code)
        val reset = open(LoginResetPwdActivity::class.java, next(verify))
        reset.findViewById<EditText>(R.id.etPwd).setText("new12345")
        reset.findViewById<EditText>(R.id.etPwd2).setText("new12345")
        reset.findViewById<TextView>(R.id.tvConfirm).performClick()
        until { ShadowToast.getTextOfLatestToast() == "重置密码成功" }
        assertTrue(canLogIn("13800138000", "new12345"))
    }

    @Test
    fun l6AResentResetCodeIsAPasswordCodeAndOpensTheResetScreen() {
        val verify = resetCodeScreen()
        val first = state.codes["13800138000"]!!.code
        val status = verify.findViewById<TextView>(R.id.tvCodeStatue)
        repeat(140) { if (!status.isEnabled) afterClickPause() } // the 59 s countdown ticks in real time
        status.performClick()
        until { state.codes["13800138000"]!!.code != first && !status.isEnabled }
        assertEquals("password", state.codes["13800138000"]!!.action) // the same kind as the first, not a login code
        verify.findViewById<EditText>(R.id.verifyCode).setText(state.codes["13800138000"]!!.code)
        assertEquals(LoginResetPwdActivity::class.java.name, next(verify).component?.className)
    }

    @Test
    fun l7AfterACodeLoginAPasswordIsSet() {
        val login = codeLogin("13900000007")
        val screen = open(LoginSetPasswordActivity::class.java,
            Intent().putExtra("phone", "13900000007"))
        assertTrue(SharedPrefs.getInstance().getBoolean("password_guide_done_${login.userId}"))
        screen.findViewById<EditText>(R.id.etPwd).setText("pass7777")
        screen.findViewById<EditText>(R.id.etPwd2).setText("pass7777")
        screen.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(HomeActivity::class.java.name, next(screen).component?.className)
        assertTrue(canLogIn("13900000007", "pass7777"))
    }

    @Test
    fun l7SkippingGoesHomeWithoutAPassword() {
        codeLogin("13900000017")
        val screen = open(LoginSetPasswordActivity::class.java, Intent().putExtra("phone", "13900000017"))
        screen.findViewById<TextView>(R.id.tvSkip).performClick()
        assertEquals(HomeActivity::class.java.name, next(screen).component?.className)
        assertEquals("", user("13900000017").password)
    }

    @Test
    fun l8ABoundWeChatLogsIn() {
        post("index/send-phone-code", "phone" to "13900000008", "action" to "wx_bind")
        post("wxapi/wx-bind-phone", "wx_openid" to "wx-c8", "phone" to "13900000008", "code" to state.codes["13900000008"]!!.code)
        val entry = open(WXEntryActivity::class.java, weChatResponse("c8"))
        assertEquals(HomeActivity::class.java.name, next(entry).component?.className)
        assertEquals("13900000008", StringUtils.userInfo?.phone)
        assertTrue(StringUtils.loginInfo!!.accessToken.isNotEmpty())
        assertTrue(entry.isFinishing)
    }

    @Test
    fun l9AFirstWeChatLoginBindsAPhone() {
        val entry = open(WXEntryActivity::class.java, weChatResponse("c9"))
        val bind = open(LoginWxBindPhoneActivity::class.java, next(entry).also {
            assertEquals(LoginWxBindPhoneActivity::class.java.name, it.component?.className)
        })
        bind.findViewById<EditText>(R.id.etPhone).setText("13900000009")
        bind.findViewById<TextView>(R.id.tvGetCode).performClick()
        val verify = open(LoginVerifyCodeActivity::class.java, next(bind))
        verify.findViewById<EditText>(R.id.verifyCode).setText(state.codes["13900000009"]!!.code)
        assertEquals(LoginSetPasswordActivity::class.java.name, next(verify).component?.className)
        assertEquals("wx-c9", user("13900000009").wxOpenId)
        assertEquals("13900000009", StringUtils.userInfo?.phone)
    }

    @Test
    fun aNewPasswordMustBe8To15LettersAndDigitsAndMatch() {
        codeLogin("13900000010")
        val screen = open(LoginSetPasswordActivity::class.java, Intent().putExtra("phone", "13900000010"))
        val tip = screen.findViewById<TextView>(R.id.tvPwdTip)
        val tip2 = screen.findViewById<TextView>(R.id.tvPwdTip2)
        fun confirm(pwd: String, pwd2: String = pwd) {
            screen.findViewById<EditText>(R.id.etPwd).setText(pwd)
            screen.findViewById<EditText>(R.id.etPwd2).setText(pwd2)
            screen.findViewById<TextView>(R.id.tvConfirm).performClick()
            afterClickPause()
        }
        confirm("abc1234")
        assertEquals(screen.getString(R.string.error_pwd_length_format), tip.text.toString())
        confirm("abcd123456789012")
        assertEquals(screen.getString(R.string.error_pwd_length_format), tip.text.toString())
        confirm("abcdefgh")
        assertEquals("请输入8-15位字母和数字组合的密码", tip.text.toString())
        confirm("abc_1234")
        assertEquals("请输入8-15位字母和数字组合的密码", tip.text.toString())
        confirm("abc12345", "abc12346")
        assertEquals(screen.getString(R.string.error_pwd_not_same), tip2.text.toString())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("", user("13900000010").password)
    }

    @Test
    fun aResetPasswordMustMixLettersAndDigitsAndMatch() {
        val screen = open(LoginResetPwdActivity::class.java, Intent().putExtra("params_key_phone", "13800138000"))
        val tip = screen.findViewById<TextView>(R.id.tvPwdTip)
        fun confirm(pwd: String, pwd2: String = pwd) {
            screen.findViewById<EditText>(R.id.etPwd).setText(pwd)
            screen.findViewById<EditText>(R.id.etPwd2).setText(pwd2)
            screen.findViewById<TextView>(R.id.tvConfirm).performClick()
            afterClickPause()
        }
        confirm("abc1234")
        assertEquals(screen.getString(R.string.error_pwd_length_format), tip.text.toString())
        confirm("12345678")
        assertEquals(screen.getString(R.string.error_pwd_txt_format), tip.text.toString())
        confirm("abcdefgh")
        assertEquals(screen.getString(R.string.error_pwd_txt_format), tip.text.toString())
        confirm("abc12345", "abc12346")
        assertEquals(screen.getString(R.string.error_pwd_not_same), screen.findViewById<TextView>(R.id.tvPwdTip2).text.toString())
    }

    @Test
    fun theServerRefusesAResetWithoutAVerifiedCode() {
        post("index/send-phone-code", "phone" to "13900000011", "action" to "login") // a user whose session is not here
        post("login/phone-code-login", "phone" to "13900000011", "code" to state.codes["13900000011"]!!.code)
        val screen = open(LoginResetPwdActivity::class.java, Intent().putExtra("params_key_phone", "13900000011"))
        screen.findViewById<EditText>(R.id.etPwd).setText("abc12345")
        screen.findViewById<EditText>(R.id.etPwd2).setText("abc12345")
        screen.findViewById<TextView>(R.id.tvConfirm).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请先验证手机号" }
        assertEquals("", user("13900000011").password)
    }

    @Test
    fun aWrongResetCodeStaysOnTheCodeScreen() {
        post("index/send-phone-code", "phone" to "13800138000", "action" to "password")
        val verify = open(LoginVerifyCodeActivity::class.java, Intent().putExtra("params_key_phone", "13800138000")
            .putExtra("params_key_login_type", "params_value_login_type_forget_pwd"))
        val wrong = if (state.codes["13800138000"]!!.code == "000000") "111111" else "000000"
        verify.findViewById<EditText>(R.id.verifyCode).setText(wrong)
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(shadowOf(verify).nextStartedActivity)
    }

    @Test
    fun theForgetScreenSendsNoCodeToAMalformedPhone() {
        val forget = open(LoginForgetPwdActivity::class.java)
        forget.findViewById<EditText>(R.id.etPhone).setText("2380013800")
        forget.findViewById<TextView>(R.id.tvGetCode).performClick()
        assertEquals(forget.getString(R.string.error_phone_format), ShadowToast.getTextOfLatestToast())
        assertNull(state.codes["2380013800"])
    }

    @Test
    fun aCancelledWeChatLoginJustCloses() {
        val entry = open(WXEntryActivity::class.java, weChatResponse("c0", errCode = -2))
        assertTrue(entry.isFinishing)
        assertNull(shadowOf(entry).nextStartedActivity)
        assertNull(StringUtils.loginInfo)
    }
}
