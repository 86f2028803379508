package com.lormevio.qygf.ui.act.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.login.RequestLoginCoroutine
import app.login.ShowLoginErrorHandler
import app.ui.LoginPwdFragment
import app.ui.PhoneLoginFragment
import app.ui2.SharedPrefs
import com.drake.net.NetConfig
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.utils.helper.PasswordLoginHistory
import com.sjyaz.qygf.R
import common.StringUtils
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.lormevio.qygf.ui.act.StandInRun
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.until

/** The login jobs L1-L5 and L10 through the real screens against the stand-in server (L6-L9, L11: LoginJobsBTest). */
@RunWith(RobolectricTestRunner::class)
class LoginJobsATest {

    companion object {
        private const val SEED_PHONE = "13800138000"
        private const val SEED_PWD = "abc12345"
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
    fun freshInstall() { // the stores are singletons that outlive a test: each test starts as a fresh install
        StandInRun.freshInstall()
        PasswordLoginHistory.save(emptyList())
        SharedPrefs.getInstance().putBoolean("params_is_agree_privacy", true)
    }



    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Past the buttons' 500 ms guard against repeated taps. */
    private fun pause() {
        idle(600)
        Thread.sleep(600)
    }

    private fun openLogin(intent: Intent? = null): LoginOneKeyActivity {
        val login = open(LoginOneKeyActivity::class.java, intent)
        until { login.supportFragmentManager.fragments.isNotEmpty() }
        return login
    }

    /** The tab's page: its tab (0 code, 1 password) is tapped when the pager has not made it yet. */
    private inline fun <reified F : Fragment> LoginOneKeyActivity.page(): F {
        if (supportFragmentManager.fragments.none { it is F && it.view != null }) {
            findViewById<ViewGroup>(R.id.tabLayout).getChildAt(if (F::class == LoginPwdFragment::class) 1 else 0).performClick()
            until { supportFragmentManager.fragments.any { it is F && it.view != null } }
        }
        return supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)
    private fun Fragment.edit(id: Int): EditText = requireView().findViewById(id)

    private fun nextScreen(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    private fun waitForScreen(from: Activity, type: Class<*>): Intent {
        var next: Intent? = null
        until { next = nextScreen(from); next != null }
        assertEquals(type.name, next!!.component?.className)
        return next!!
    }

    /** Code tab: phone typed, agreement ticked, "get code" tapped; answers the verify screen's intent. */
    private fun requestCode(login: LoginOneKeyActivity, phone: String): Intent {
        val tab = login.page<PhoneLoginFragment>()
        tab.edit(R.id.etPhone).setText(phone)
        (tab.view(R.id.cpAgree) as CheckBox).isChecked = true
        tab.view(R.id.tvGetCode).performClick()
        return waitForScreen(login, LoginVerifyCodeActivity::class.java)
    }

    /** Password tab: phone and password typed, agreement ticked, "login" tapped. */
    private fun passwordLogin(login: LoginOneKeyActivity, phone: String, pwd: String) {
        val tab = login.page<LoginPwdFragment>()
        tab.edit(R.id.etPhone).setText(phone)
        tab.edit(R.id.etPwd).setText(pwd)
        (tab.view(R.id.cpAgree) as CheckBox).isChecked = true
        tab.view(R.id.tvLogin).performClick()
    }

    private fun typeCode(verify: LoginVerifyCodeActivity, code: String) =
        verify.findViewById<EditText>(R.id.verifyCode).setText(code)

    // ---- the jobs ----

    @Test
    fun l1OneKeyIsUnavailableSoTheLoginStaysAndAGatewayTokenLogsIn() {
        val login = openLogin()
        idle(1000) // the automatic one-key request 800 ms after opening: the gateway answers "unavailable"
        assertFalse(login.isFinishing)
        assertNull(nextScreen(login))
        // the fallback: the code and password tabs stay usable; the text asks the gateway again
        login.page<PhoneLoginFragment>().let {
            (it.view(R.id.cpAgree) as CheckBox).isChecked = true
            it.view(R.id.tvOneKey).performClick()
        }
        idle(200)
        assertTrue(login.loginRequested)
        assertFalse(login.isFinishing)
        // a token from the gateway logs in by login/get-mobile-login
        login.scopeNetLife { login.RequestLoginCoroutine(this, "gw-13700137000") }.catch(ShowLoginErrorHandler(login))
        waitForScreen(login, HomeActivity::class.java)
        assertTrue(login.isFinishing)
        assertEquals("13700137000", StringUtils.userInfo?.phone)
        assertTrue(StringUtils.loginInfo!!.accessToken.isNotEmpty())
    }

    @Test
    fun l2ACodeLoginOpensTheSetPasswordScreen() {
        val login = openLogin()
        val toVerify = requestCode(login, SEED_PHONE)
        assertEquals(SEED_PHONE, toVerify.getStringExtra("params_key_phone"))
        assertEquals("params_value_login_type_login", toVerify.getStringExtra("params_key_login_type"))
        val verify = open(LoginVerifyCodeActivity::class.java, toVerify)
        assertEquals("验证码已发送至 138 0013 8000", verify.findViewById<TextView>(R.id.tvSendTip).text.toString())
        typeCode(verify, server.codeFor(SEED_PHONE)!!)
        waitForScreen(verify, LoginSetPasswordActivity::class.java) // a password is still to be set (L7)
        assertEquals("10001", StringUtils.userInfo?.id)
        assertEquals(SEED_PHONE, StringUtils.userInfo?.phone)
        assertNull(server.codeFor(SEED_PHONE)) // the server used the code up
    }

    @Test
    fun l3TheCodeCanBeSentAgainAfter59Seconds() {
        val login = openLogin()
        val verify = open(LoginVerifyCodeActivity::class.java, requestCode(login, SEED_PHONE))
        val first = server.codeFor(SEED_PHONE)
        val status = verify.findViewById<TextView>(R.id.tvCodeStatue)
        assertEquals("59秒后重新发送", status.text.toString())
        assertFalse(status.isEnabled)
        repeat(140) { if (!status.isEnabled) { idle(500); Thread.sleep(500) } } // the countdown ticks in real time
        assertTrue(status.isEnabled)
        status.performClick()
        until { server.codeFor(SEED_PHONE) != first && !status.isEnabled } // a new code, and the countdown again
        assertFalse(status.isEnabled)
        typeCode(verify, server.codeFor(SEED_PHONE)!!)
        waitForScreen(verify, LoginSetPasswordActivity::class.java)
    }

    @Test
    fun l4APasswordLoginOpensHomeAndIsRemembered() {
        val login = openLogin()
        val client = NetConfig.okHttpClient // the URLs the app sends, recorded for this test
        val sent = CopyOnWriteArrayList<HttpUrl>()
        NetConfig.okHttpClient = client.newBuilder().addInterceptor { sent.add(it.request().url); it.proceed(it.request()) }.build()
        try {
            passwordLogin(login, SEED_PHONE, SEED_PWD)
            waitForScreen(login, HomeActivity::class.java)
        } finally { NetConfig.okHttpClient = client }
        assertTrue(login.isFinishing)
        assertEquals("10001", StringUtils.userInfo?.id)
        val url = sent.single { it.encodedPath.endsWith("login/password-login") } // the password goes in the body, not the URL
        assertEquals(listOf("phone"), url.queryParameterNames.toList())
        assertFalse(SEED_PWD in url.toString())
        val records = PasswordLoginHistory.loadHistory()
        assertEquals(listOf(SEED_PHONE to SEED_PWD), records.map { it.phone to it.password })
    }

    @Test
    fun l5ARememberedAccountCanBePickedAndDeleted() {
        PasswordLoginHistory.savePassword("13900139000", "old12345")
        Thread.sleep(5)
        PasswordLoginHistory.savePassword(SEED_PHONE, SEED_PWD)
        val tab = openLogin().page<LoginPwdFragment>()
        // the newest record fills the form
        assertEquals(SEED_PHONE, tab.edit(R.id.etPhone).text.toString())
        assertEquals(SEED_PWD, tab.edit(R.id.etPwd).text.toString())
        tab.view(R.id.ivHistory).performClick()
        val popup = tab.popupWindow!!
        assertTrue(popup.isShowing)
        val list = popup.contentView as ListView
        val older = list.adapter.getView(1, null, list)
        assertEquals("13900139000", older.findViewById<TextView>(R.id.tvPhone).text.toString())
        older.performClick() // picking it fills the form and closes the list
        assertEquals("13900139000", tab.edit(R.id.etPhone).text.toString())
        assertEquals("old12345", tab.edit(R.id.etPwd).text.toString())
        assertFalse(popup.isShowing)
        assertNull(tab.popupWindow)
        tab.view(R.id.ivHistory).performClick()
        val list2 = tab.popupWindow!!.contentView as ListView
        list2.adapter.getView(1, null, list2).findViewById<View>(R.id.ivDelete).performClick()
        // the picked account is gone from the store and from the form
        assertEquals(listOf(SEED_PHONE), PasswordLoginHistory.loadHistory().map { it.phone })
        assertEquals("", tab.edit(R.id.etPhone).text.toString())
    }

    @Test
    fun l10AnAccountLoginShowsItsTitleFillsThePhoneAndSwitchesTheAccount() {
        StringUtils.updateAccount(LoginInfo(accessToken = "old", userId = 10002), UserInfo(id = "10002", phone = "13700137000"))
        val switcher = open(com.lormevio.qygf.ui.act.setting.AccountSwitchActivity::class.java)
        switcher.findViewById<View>(R.id.tvAddAccount).performClick()
        val intent = nextScreen(switcher)!!.putExtra("account_phone", SEED_PHONE)
        assertTrue(intent.getBooleanExtra("account_login", false))
        assertEquals("添加账号", intent.getStringExtra("account_title"))
        val login = openLogin(intent)
        idle(1000)
        val title = login.findViewById<TextView>(R.id.tvPageTitle)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("添加账号", title.text.toString())
        assertFalse(login.loginRequested) // no automatic one-key request in this mode
        assertEquals(SEED_PHONE, login.page<PhoneLoginFragment>().edit(R.id.etPhone).text.toString())
        passwordLogin(login, SEED_PHONE, SEED_PWD)
        waitForScreen(login, HomeActivity::class.java)
        assertEquals("10001", StringUtils.userInfo?.id) // the added account is the current one now
    }

    // ---- the rules and error paths they rest on ----

    @Test
    fun aWrongCodeAnswersAnErrorToastAndStays() {
        val login = openLogin()
        val verify = open(LoginVerifyCodeActivity::class.java, requestCode(login, SEED_PHONE))
        val right = server.codeFor(SEED_PHONE)!!
        typeCode(verify, if (right == "000000") "111111" else "000000")
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(nextScreen(verify))
        assertNull(StringUtils.userInfo)
        assertEquals(right, server.codeFor(SEED_PHONE)) // the code still holds
    }

    @Test
    fun aMalformedPhoneGetsNoCode() {
        val login = openLogin()
        val tab = login.page<PhoneLoginFragment>()
        (tab.view(R.id.cpAgree) as CheckBox).isChecked = true
        for (phone in listOf("", "1380013800", "23800138000")) {
            tab.edit(R.id.etPhone).setText(phone)
            tab.view(R.id.tvGetCode).performClick()
            pause()
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
            assertNull(nextScreen(login))
        }
        assertNull(server.codeFor("1380013800"))
    }

    @Test
    fun withoutTheAgreementTheCodeWaitsForThePrivacyDialog() {
        val login = openLogin()
        val tab = login.page<PhoneLoginFragment>()
        tab.edit(R.id.etPhone).setText("13600136000")
        tab.view(R.id.tvGetCode).performClick()
        idle(300)
        assertNull(server.codeFor("13600136000"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        assertTrue((tab.view(R.id.cpAgree) as CheckBox).isChecked)
        waitForScreen(login, LoginVerifyCodeActivity::class.java)
        assertTrue(server.codeFor("13600136000") != null)
    }

    @Test
    fun aPasswordLoginChecksThePhoneThenTheLengthThenTheServer() {
        val login = openLogin()
        passwordLogin(login, "", SEED_PWD)
        pause()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        passwordLogin(login, SEED_PHONE, "abc1234")
        pause()
        assertEquals("密码长度需为8-15位", ShadowToast.getTextOfLatestToast())
        passwordLogin(login, SEED_PHONE, "abc12346")
        until { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertNull(nextScreen(login))
        assertNull(StringUtils.userInfo)
        assertTrue(PasswordLoginHistory.loadHistory().isEmpty())
    }

    @Test
    fun aGatewayTokenWithoutANumberAnswersAnErrorToast() {
        val login = openLogin()
        login.scopeNetLife { login.RequestLoginCoroutine(this, "no-number") }.catch(ShowLoginErrorHandler(login))
        until { ShadowToast.getTextOfLatestToast() == "一键登录失败，请使用其他方式登录" }
        assertFalse(login.isFinishing)
        assertNull(StringUtils.userInfo)
    }

    @Test
    fun theOldRememberedPairMovesIntoTheHistoryOnce() {
        SharedPrefs.getInstance().preferences.edit().putString("accountAndPwd", "{\"first\":\"$SEED_PHONE\",\"second\":\"$SEED_PWD\"}").commit()
        val tab = openLogin().page<LoginPwdFragment>()
        assertEquals(listOf(SEED_PHONE to SEED_PWD), PasswordLoginHistory.loadHistory().map { it.phone to it.password })
        assertEquals("", SharedPrefs.getInstance().getString("accountAndPwd"))
        assertEquals(SEED_PHONE, tab.edit(R.id.etPhone).text.toString())
        assertNotEquals(View.GONE, tab.view(R.id.ivHistory).visibility)
    }
}
