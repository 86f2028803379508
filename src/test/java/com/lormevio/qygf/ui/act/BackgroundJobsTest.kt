package com.lormevio.qygf.ui.act

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.media.a_2
import app.helper.DialogTaskQueue
import com.lormevio.qygf.bean.DialogTask
import app.helper.UpdateNotifier
import app.socket.WebSocketManager
import app.ui.MallMenuFilter
import app.ui.MineFragment
import app.ui2.MessageHub
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.basic.PayWebActivity
import com.lormevio.qygf.ui.act.StandInRun.confirmDialog
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.utils.helper.socket.WebSocketService
import com.sjyaz.qygf.R
import common.StringUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.time.Duration
import server.State

/** The web page W1 and the background jobs K1-K3, K5, K6 through the real classes against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
    }

    private val st get() = StandInRun.server.state
    private val base get() = StandInRun.server.baseUrl()
    private var me = 0

    @Before
    fun signIn() {
        freshInstall()
        me = StandInRun.signIn()
    }

    @After
    fun channelBack() {
        StandInRun.endAll()
        System.clearProperty("qygf.channel")
        a_2.d = false // the flag is only ever set; other test classes start with the games shown
        st.release = null
    }

    private fun web(url: String): Pair<BasicWebActivity, WebView> {
        val page = open(BasicWebActivity::class.java, Intent().putExtra("title", "活动详情").putExtra("url", url))
        return page to page.findViewById(R.id.webView)
    }

    @Test
    fun w1_webPageTakesTheLoginAndItsBridgeWorks() {
        val (page, web) = web(base + "web/ad.html")
        assertEquals(base + "web/ad.html", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, base + "web/ad.html") // the engine has loaded the page
        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("javascript:receivePnsTokenNativeToWeb(") && script.contains(StringUtils.loginInfo!!.accessToken))

        val bridge = shadowOf(web).getJavascriptInterface("WebToNativeInterface") as BasicWebActivity.BrowserInterFace
        bridge.postMessage()
        assertEquals("postMessage", ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()
        bridge.savePictureWebToNative("") // nothing to save: no toast
        bridge.savePictureWebToNative(base + "static/poster.png")
        until { ShadowToast.shownToastCount() > toasts }
        assertEquals("图片已保存至您的相册", ShadowToast.getTextOfLatestToast())
        bridge.savePictureWebToNative(base + "static/none.txt") // not a picture: the save fails
        until { ShadowToast.shownToastCount() > toasts + 1 }
        assertEquals("图片保存相册失败,请截屏保存", ShadowToast.getTextOfLatestToast())
        bridge.closeWebPage()
        assertTrue(page.isFinishing)
    }

    @Test
    fun w1_loginOnlyToTheSameOriginAndPayLinksToTheCashier() {
        val (page, web) = web(base + "web/ad.html")
        shadowOf(web).webViewClient.onPageFinished(web, base + "web/ad.html")
        shadowOf(web).performSuccessfulPageLoadClientCallbacks() // from now on the engine loads each page it is sent to
        StringUtils.loginInfo = StringUtils.loginInfo!!.copy(accessToken = "next-token") // what the next page would get
        web.loadUrl("https://share-a.example/other.html") // another site the page led to: it gets nothing
        until { true }
        assertFalse(shadowOf(web).lastEvaluatedJavascript.contains("next-token"))
        web.loadUrl(base + "html/service.html") // the same origin again
        until { shadowOf(web).lastEvaluatedJavascript.contains("next-token") }

        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, base + "html/service.html"))
        assertTrue(client.shouldOverrideUrlLoading(web, base + "store/weixin-pay?orderNum=P1"))
        val pay = shadowOf(page).nextStartedActivity
        assertEquals(PayWebActivity::class.java.name, pay.component!!.className)
        assertEquals(base + "store/weixin-pay?orderNum=P1", pay.getStringExtra("url"))
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1")) // to the WeChat app, the page closes
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(page).nextStartedActivity.dataString)
        assertTrue(page.isFinishing)
    }

    @Test
    fun k1_updateOfferedOnHomeOpensTheDownload() {
        st.release = State.Release().apply { version = "1.1.0"; content = "修复已知问题" }
        val home = open(HomeActivity::class.java)
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvNewVersion)?.text == "v1.1.0" }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("修复已知问题", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvNegative).visibility)
        StandInRun.tap(dialog.findViewById(R.id.tvPositive))
        confirmDialog() // the host is on mobile data: 流量消耗提醒
        val download = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(base + "download/qygf_1.1.0.apk", download.dataString)
    }

    @Test
    fun k1_forcedUpdateCannotBeDeclinedAndNoneShowsNothing() {
        st.release = State.Release().apply { version = "2.0.0"; force = true }
        open(HomeActivity::class.java)
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvNewVersion)?.text == "v2.0.0" }
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNegative).visibility)
        ShadowDialog.getLatestDialog().dismiss()

        st.release = null
        DialogTaskQueue.tasks.clear()
        val shown = ShadowDialog.getShownDialogs().size
        open(HomeActivity::class.java)
        until { DialogTaskQueue.tasks.none { it.priority == DialogTask.PRIORITY_UPDATE } } // the check released its place
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun k2_heartbeatReachesTheListenersAndNamesLostPhones() {
        freshInstall()
        val other = StandInRun.signIn("13900139000") // VM010003 is authorised to this user
        val heard = ArrayList<String>()
        val listener = MessageHub.Listener { heard += it }
        synchronized(MessageHub.lock) { MessageHub.listeners += WeakReference(listener) }
        open(HomeActivity::class.java)
        until { heard.isNotEmpty() }
        assertEquals(1, st.heartbeats[other])
        assertTrue(heard[0], heard[0].contains("\"type\":0"))

        st.grants.first { it.instanceCode == "VM010003" }.expiresAt = System.currentTimeMillis() // the owner ends it
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        until { heard.size > 1 }
        assertEquals(2, st.heartbeats[other])
        assertTrue(heard[1], heard[1].contains("\"type\":1") && heard[1].contains("VM010003"))
        synchronized(MessageHub.lock) { MessageHub.listeners.removeIf { it.get() == listener } }
    }

    @Test
    fun k3_pushSocketStartedOnHomeBeatsAndEndsAtLogout() {
        val home = open(HomeActivity::class.java)
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(WebSocketService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(WebSocketService::class.java, start).create().startCommand(0, 1)
        until { st.socketBeats[me] == 1 } // {accessToken} through the host setting, the upgrade, the push port
        assertEquals(WebSocketManager.ConnectionStatus.CONNECTED, WebSocketManager.connectStatus)

        StringUtils.logout("")
        val stop = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(WebSocketService::class.java.name, stop.component!!.className)
        service.destroy()
        assertEquals(WebSocketManager.ConnectionStatus.NOT_CONNECTED, WebSocketManager.connectStatus)
        home.finish()
    }

    @Test
    fun k5_oaidCertificateFetchedAtSdkInit() {
        UpdateNotifier.loaded = false
        UpdateNotifier.sdkReady = false
        sdk.ArrayUtils.init(RuntimeEnvironment.getApplication())
        until { UpdateNotifier.sdkReady }
        assertTrue(UpdateNotifier.loaded) // the host's certificate was read as an X.509 certificate
        assertEquals("", UpdateNotifier.message) // this device gives no OAID

        System.setProperty("qygf.server", "http://127.0.0.1:1/") // the certificate host out of reach: the stored one serves
        try {
            UpdateNotifier.loaded = false
            UpdateNotifier.sdkReady = false
            sdk.ArrayUtils.init(RuntimeEnvironment.getApplication())
            until { UpdateNotifier.sdkReady }
            assertTrue(UpdateNotifier.loaded)

            freshInstall() // none stored either: the SDK still starts, without a certificate
            UpdateNotifier.loaded = false
            UpdateNotifier.sdkReady = false
            sdk.ArrayUtils.init(RuntimeEnvironment.getApplication())
            until { UpdateNotifier.sdkReady }
            assertFalse(UpdateNotifier.loaded)
        } finally {
            System.setProperty("qygf.server", base)
        }
    }

    @Test
    fun k6_gamesAndMallHiddenOnTheListedChannels() {
        System.setProperty("qygf.channel", "OTHERS")
        st.mallHiddenOn += "OTHERS"
        val home = open(HomeActivity::class.java)
        until { home.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        val mine = home.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        assertTrue(a_2.d)
        assertEquals(View.GONE, mine.requireView().findViewById<View>(R.id.llGame).visibility)
        assertFalse(mine.requireView().findViewById<View>(R.id.rvGame).isShown) // the game menu is in that section
        until { mine.serviceMenus.none { MallMenuFilter.INSTANCE.test(it) } }
        st.mallHiddenOn.clear()

        System.clearProperty("qygf.channel") // the official channel is on neither list
        a_2.d = false
        val official = open(HomeActivity::class.java)
        until { official.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        assertFalse(a_2.d)

        com.drake.net.NetConfig.host = "http://127.0.0.1:1/" // no list to be had: home still makes its pages
        try {
            val offline = open(HomeActivity::class.java)
            until { offline.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        } finally {
            com.drake.net.NetConfig.host = base
        }
    }
}
