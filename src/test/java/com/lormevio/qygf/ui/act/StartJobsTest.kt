package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.AgreementSpanHelper
import app.ui2.SharedPrefs
import com.flyco.tablayout.CommonTabLayout
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.sjyaz.qygf.R
import common.StringUtils
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.until

/** The start jobs S2-S6 and the home screen M1, through the real screens against the stand-in server (S1: StartTest). */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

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
    fun firstStart() { // the stores are singletons that outlive a test: each test starts as a fresh install
        StandInRun.freshInstall()
    }



    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun agreeToPrivacy(): PermissionActivity {
        val screen = open(PermissionActivity::class.java)
        dialogButton(R.id.tvPositive)
        return screen
    }

    @Test
    fun s2DecliningTwiceClosesTheAppAndAgreeingStoresIt() {
        val screen = open(PermissionActivity::class.java)
        dialogButton(R.id.tvNegative)
        dialogButton(R.id.tvNegative)
        assertTrue(screen.isFinishing)
        assertTrue(!AgreementSpanHelper.isAgreedPrivacy())
        agreeToPrivacy()
        assertTrue(AgreementSpanHelper.isAgreedPrivacy())
    }

    @Test
    fun s3ContinuingAsksForTheAdvert() {
        val screen = agreeToPrivacy()
        screen.findViewById<View>(R.id.tvPositive).performClick()
        var next: Intent? = null
        until { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(AdActivity::class.java.name, next!!.component?.className)
        assertTrue(next!!.getStringExtra("banner")!!.startsWith(server.baseUrl()))
        assertTrue(SharedPrefs.getInstance().getBoolean("params_requested_permission"))
    }

    private fun advert() = Intent().putExtra("banner", server.baseUrl() + "static/splash_ad.png")
        .putExtra("link", server.baseUrl() + "web/ad.html")

    @Test
    fun s4TheAdvertCountsDownThenOpensLogin() {
        val ad = open(AdActivity::class.java, advert())
        assertEquals("跳过 3", ad.findViewById<TextView>(R.id.tvCountDown).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(LoginOneKeyActivity::class.java.name, shadowOf(ad).nextStartedActivity.component?.className)
    }

    @Test
    fun s4BackLeavesTheAdvertAndItsCountdownOpensNothing() {
        val screen = StandInRun.build(AdActivity::class.java, advert()).setup()
        val ad = screen.get()
        ad.onBackPressedDispatcher.onBackPressed()
        assertTrue(ad.isFinishing)
        screen.pause().stop().destroy() // the system ends the finished screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // past its 3 s countdown
        assertNull(shadowOf(ad).nextStartedActivity)
    }

    @Test
    fun s5TheAgreementLinkOpensThePolicyPage() {
        val screen = open(PermissionActivity::class.java)
        val tip = screen.findViewById<TextView>(R.id.tvPermissionTip)
        val links = (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java)
        links[1].onClick(tip)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(BasicWebActivity::class.java.name, next.component?.className)
        assertEquals("隐私政策", next.getStringExtra("title"))
        assertTrue(next.getStringExtra("url")!!.endsWith("sj_privcy.html"))
    }

    @Test
    fun s6AStoredUserGoesStraightHome() {
        SharedPrefs.getInstance().putBoolean("params_is_agree_privacy", true)
        StringUtils.updateAccount(LoginInfo(accessToken = "t", userId = 10001), UserInfo(id = "10001", phone = "13800138000"))
        SharedPrefs.getInstance().putBoolean("password_guide_done_10001", true)
        val splash = open(SplashActivity::class.java)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun m1HomeShowsItsFourTabsAndTheUsersPhones() {
        StandInRun.signIn()
        val home = open(HomeActivity::class.java)
        assertEquals(4, home.findViewById<CommonTabLayout>(R.id.tabLayout).tabCount)
        until { (home.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount ?: 0) >= 3 }
    }
}
