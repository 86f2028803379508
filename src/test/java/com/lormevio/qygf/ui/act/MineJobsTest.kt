package com.lormevio.qygf.ui.act

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.DiscoverArticleFragment
import app.ui.DiscoverFragment
import app.ui.AdPopDialog
import app.ui.InviteBannerFragment
import app.ui.InviteDialog
import app.ui.InviteLinkFragment
import app.ui.MineFragment
import app.ui.PhoneMainFragment
import app.ui2.SharedPrefs
import app.ui.SignInDialog
import app.ui.SignInResultDialog
import android.content.ClipboardManager
import com.lormevio.qygf.ui.act.mine.MineMsgCenterActivity
import com.lormevio.qygf.ui.act.mine.MineMsgCenterDetailActivity
import com.lormevio.qygf.ui.act.StandInRun.clickable
import com.sjyaz.qygf.R
import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.hasText
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Discover jobs D1-D4, the Mine tab and the jobs N1-N8 through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    companion object {
        private val server get() = StandInRun.server

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
    }

    private lateinit var home: HomeActivity

    /** Nothing this test opened or asked reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Before
    fun signIn() {
        freshInstall()
        StandInRun.signIn()
    }

    /** Home on a tab (1 Discover, 3 Mine) and that tab's fragment. */
    private inline fun <reified T : Fragment> tab(index: Int): T {
        home = open(HomeActivity::class.java, Intent().putExtra("index", index))
        until { home.supportFragmentManager.fragments.any { it is T } } // the pages come after the platform list
        return home.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun nextScreen(): Intent? = shadowOf(home).nextStartedActivity

    private fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    private fun latestDialog(): DialogFragment? =
        home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().lastOrNull()

    @Test
    fun d1d2d3DiscoverShowsBannersCategoriesArticlesAndAnArticle() {
        val discover = tab<DiscoverFragment>(1)
        until { discover.categoryTabs.size == 3 }
        assertEquals(listOf("全部", "攻略", "活动"), discover.categoryTabs.map { it.name })
        assertEquals(listOf("签到送时长", "邀请有礼"), discover.gameList.map { it.name })
        val page = { discover.childFragmentManager.fragments.filterIsInstance<DiscoverArticleFragment>().first { it.isResumed } }
        until { rows(page().binding.rvList) == 10 && page().binding.rvList.childCount > 0 }
        val first = (page().binding.rvList.adapter as com.drake.brv.BindingAdapter).models!!.first() as com.lormevio.qygf.bean.res.DiscoverArticle
        assertEquals("新手攻略第1篇", first.title) // pinned first
        tap(discover.binding.tabLayout.tabsContainer.getChildAt(2)) // 活动
        until { page().categoryId == "2" && rows(page().binding.rvList) == 2 }
        tap(row(page().binding.rvList, "邀请好友得云手机"))
        val read = nextScreen()!!
        assertEquals(DiscoverArticleDetailActivity::class.java.name, read.component?.className)
        val detail = open(DiscoverArticleDetailActivity::class.java, read)
        until { detail.mViewBind.tvTitle.text.toString() == "邀请好友得云手机" }
        assertEquals("最近更新：2024-05-03", detail.mViewBind.tvTime.text.toString())
        assertEquals(1, server.state.mine.articles.single { it.title == "邀请好友得云手机" }.looks)
    }

    @Test
    fun theSignInEntryAndTheInviteBlockFollowTheServersActivities() {
        server.state.mine.signInOpen = false
        server.state.mine.inviteOpen = false
        try {
            val mine = tab<MineFragment>(3)
            until { mine.binding.tvInviteNum.text.toString() == "3人" && clickable(mine.binding.rvService, "微信提醒") != null }
            until { clickable(mine.binding.rvService, "每日签到") == null }
            assertFalse(mine.binding.llInviteRoot.isShown)
        } finally {
            server.state.mine.signInOpen = true
            server.state.mine.inviteOpen = true
        }
    }

    @Test
    fun mineShowsTheUserCardInviteStatsAndMenusWhoseTargetsOpen() {
        val mine = tab<MineFragment>(3)
        until { mine.binding.tvName.text.toString() == "云手机用户8000" && mine.binding.tvInviteNum.text.toString() == "3人" && mine.binding.llInviteRoot.isShown }
        assertEquals("ID：10001", mine.binding.tvId.text.toString())
        assertEquals("2天", mine.binding.tvRewardDuration.text.toString())
        assertTrue(mine.binding.vMsgNotify.visibility == View.VISIBLE) // two unread messages
        val targets = mapOf("购买设备" to "PhoneGoodsActivity", "我的订单" to "OrderListActivity", "云手机设置" to "PhoneSettingActivity",
            "设备管理" to "PhoneManagerActivity", "网络检测" to "PhoneNetCheckActivity", "我的游戏" to "GameMineActivity")
        for ((menu, screen) in targets) {
            val list = listOf(mine.binding.rvCommon, mine.binding.rvService, mine.binding.rvGame).first { clickable(it, menu) != null }
            tap(row(list, menu))
            assertEquals(screen, nextScreen()?.component?.className?.substringAfterLast('.'))
            Thread.sleep(550)
        }
        assertTrue(clickable(mine.binding.rvService, "设备授权") == null) // taken out of the list
    }

    @Test
    fun n1TheMessageCentreListsMessagesAndADetailIsReadOnce() {
        val mine = tab<MineFragment>(3)
        tap(mine.binding.ivMsgCenter)
        val centre = open(MineMsgCenterActivity::class.java, nextScreen())
        until { rows(centre.mViewBind.rvList) == 3 && centre.mViewBind.rvList.childCount == 3 }
        tap(row(centre.mViewBind.rvList, "到期提醒"))
        val detail = open(MineMsgCenterDetailActivity::class.java, shadowOf(centre).nextStartedActivity)
        until { detail.mViewBind.tvName.text.toString() == "到期提醒" }
        assertTrue(server.state.mine.messages[10001]!!.single { it.title == "到期提醒" }.read)
    }

    @Test
    fun n1AMessageGoneFromTheServerShowsTheErrorView() {
        val centre = open(MineMsgCenterActivity::class.java)
        until { rows(centre.mViewBind.rvList) == 3 && centre.mViewBind.rvList.childCount == 3 }
        val messages = server.state.mine.messages[10001]!!
        val kept = messages.toList()
        messages.removeIf { it.title == "到期提醒" } // withdrawn while the list shows it
        try {
            tap(row(centre.mViewBind.rvList, "到期提醒"))
            val detail = open(MineMsgCenterDetailActivity::class.java, shadowOf(centre).nextStartedActivity)
            until { detail.mViewBind.page.findViewById<View>(R.id.msgTip)?.isShown == true }
            assertFalse(detail.mViewBind.page.findViewById<View>(R.id.progressBar).isShown)
        } finally {
            messages.clear()
            messages.addAll(kept)
        }
    }

    @Test
    fun n2n3n8ServiceContactAndInviteRulesOpenTheirPages() {
        val mine = tab<MineFragment>(3)
        tap(mine.binding.ivService)
        val chat = nextScreen()!!
        assertEquals(OnlineServiceWebActivity::class.java.name, chat.component?.className)
        assertTrue(chat.getStringExtra("url")!!.contains("uid=10001&platform=13&phone=13800138000"))
        Thread.sleep(550)
        tap(mine.binding.tvInvitePage)
        val rules = nextScreen()!!
        assertEquals("https://app.example/invite/detail", rules.getStringExtra("url"))
        val contact = open(MineServiceActivity::class.java)
        until { contact.mViewBind.tvServiceTip.text.toString().trim() == "客服在线时间：9:00-22:00" }
        assertEquals(View.VISIBLE, contact.mViewBind.clChatGroupCodeRoot.visibility)
    }

    @Test
    fun n4TheWeChatReminderShowsTheBindStatusAndAsksForWeChat() {
        val mine = tab<MineFragment>(3)
        tap(row(mine.binding.rvService, "微信提醒"))
        val notice = open(WeChatNoticeActivity::class.java, nextScreen())
        until { notice.mViewBind.tvBindWxStatus.text.toString() == "未达成" }
        assertEquals("去绑定", notice.mViewBind.tvBindWx.text.toString())
        tap(notice.mViewBind.tvBindWx) // WeChat is not installed
        assertEquals(notice.getString(R.string.tip_install_wechat), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun n5SignInGivesTodaysRewardPhoneOnceADay() {
        val mine = tab<MineFragment>(3)
        val before = server.state.phones.count { it.ownerId == 10001 }
        until { clickable(mine.binding.rvService, "每日签到") != null }
        tap(row(mine.binding.rvService, "每日签到"))
        until { latestDialog() is SignInDialog }
        val sign = latestDialog() as SignInDialog
        assertEquals("立即签到", sign.binding.tvSignIn.text.toString())
        tap(sign.binding.tvSignIn)
        until { latestDialog() is SignInResultDialog && (latestDialog() as SignInResultDialog).isResumed }
        val result = latestDialog() as SignInResultDialog
        assertEquals("签到成功", result.binding.tvTitle.text.toString())
        assertEquals(before + 1, server.state.phones.count { it.ownerId == 10001 })
        assertTrue(LocalDate.now().toString() in server.state.signIns[10001]!!)
        tap(result.binding.ivClose)
        Thread.sleep(550)
        tap(row(mine.binding.rvService, "每日签到")) // signed today: the button is off
        until { latestDialog() is SignInDialog && (latestDialog() as SignInDialog).isResumed }
        assertFalse((latestDialog() as SignInDialog).binding.tvSignIn.isEnabled)
    }

    /** Mine's 每日签到, then 立即签到: the result dialog the sign-in answer opens. */
    private fun signInFromMine(): SignInResultDialog {
        val mine = tab<MineFragment>(3)
        until { clickable(mine.binding.rvService, "每日签到") != null }
        tap(row(mine.binding.rvService, "每日签到"))
        until { latestDialog() is SignInDialog && (latestDialog() as SignInDialog).isResumed }
        tap((latestDialog() as SignInDialog).binding.tvSignIn)
        until { (latestDialog() as? SignInResultDialog)?.isResumed == true }
        return latestDialog() as SignInResultDialog
    }

    @Test
    fun n5ASignInWithNoFreeDeviceFailsWithTheServersReason() {
        server.state.mine.devicesLeft = false
        try {
            freshInstall()
            StandInRun.signIn("13900139000")
            val result = signInFromMine()
            assertEquals("签到失败", result.binding.tvTitle.text.toString())
            assertEquals("设备都被占用啦", result.binding.tvDesc.text.toString())
            assertTrue(server.state.signIns[10002].isNullOrEmpty())
        } finally {
            server.state.mine.devicesLeft = true
        }
    }

    @Test
    fun n5ASignInWhoseWeekFromTheServerLacksTodayStillSucceeds() {
        server.state.mine.signInWeeksBehind = 1 // the server still answers last week's record
        try {
            assertEquals("签到成功", signInFromMine().binding.tvTitle.text.toString())
        } finally {
            server.state.mine.signInWeeksBehind = 0
            server.state.signIns[10001]?.remove(LocalDate.now().toString()) // n5 signs in today
        }
    }

    @Test
    fun n6AnAdvertPopsUpOnMineOnceACycleAndOpensItsLink() {
        System.setProperty("qygf.popad", "on")
        try {
            val mine = tab<MineFragment>(3)
            until { latestDialog() is AdPopDialog && (latestDialog() as AdPopDialog).isResumed }
            val ad = latestDialog() as AdPopDialog
            assertEquals("我的活动", ad.adPopRes.name)
            tap(ad.binding.ivAd)
            assertTrue(nextScreen()!!.getStringExtra("url")!!.endsWith("web/ad.html"))
            home.supportFragmentManager.fragments.size // the same home
            tap(ad.binding.ivClose)
            mine.onPause(); mine.onResume() // within its 24-hour cycle: no second pop-up
            StandInRun.answered()
            assertTrue(mine.childFragmentManager.fragments.none { it is AdPopDialog })
        } finally {
            System.clearProperty("qygf.popad")
        }
    }

    @Test
    fun n5n6HomeShowsTheDailySignInFirstThenItsAdvert() {
        System.setProperty("qygf.popad", "on")
        try {
            freshInstall()
            SharedPrefs.getInstance().preferences.edit().remove("params_sign_in_showed_date").commit() // not shown today
            StandInRun.signIn("13900139000")
            val main = tab<PhoneMainFragment>(0)
            val shown = { main.childFragmentManager.fragments.filter { it is DialogFragment && it.isResumed } }
            until { shown().any { it is SignInDialog } }
            assertTrue(shown().none { it is AdPopDialog }) // the advert waits for its turn
            tap((shown().single { it is SignInDialog } as SignInDialog).binding.ivSignInClose)
            until { shown().any { it is AdPopDialog } }
            assertEquals("首页活动", (shown().single { it is AdPopDialog } as AdPopDialog).adPopRes.name)
        } finally {
            System.clearProperty("qygf.popad")
        }
    }

    @Test
    fun n7InviteFriendsSavesThePosterAndCopiesTheLink() {
        val mine = tab<MineFragment>(3)
        until { mine.binding.llInviteRoot.visibility == View.VISIBLE }
        tap(mine.binding.tvInvite)
        until { latestDialog() is InviteDialog && (latestDialog() as InviteDialog).isResumed }
        val invite = latestDialog() as InviteDialog
        val poster = { invite.childFragmentManager.fragments.filterIsInstance<InviteBannerFragment>().single() }
        until { poster().binding.tvSave.isEnabled } // once the posters came
        val tab = { (invite.binding.tabLayout.getChildAt(0) as TextView).text.toString() }
        assertEquals("邀请海报(1/2)", tab()) // two posters: the tab counts the pages, not the banner's loop copies
        (poster().binding.bannerView.getChildAt(0) as androidx.viewpager2.widget.ViewPager2).currentItem += 1
        assertEquals("邀请海报(2/2)", tab())
        tap(poster().binding.tvSave)
        until { ShadowToast.getTextOfLatestToast() == "图片已保存至您的相册" }
        invite.binding.viewPager.currentItem = 1
        val link = { invite.childFragmentManager.fragments.filterIsInstance<InviteLinkFragment>().single() }
        until { runCatching { link().binding.tvContent.text.isNotEmpty() }.getOrDefault(false) }
        tap(link().binding.tvCopy)
        val clip = home.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.endsWith("web/ad.html?invite=C10001"))
        assertEquals(clip, link().binding.tvContent.text.toString())
    }
}
