package com.lormevio.qygf.ui.act

import android.content.Intent
import app.helper.FileUploadOssHelper
import app.ui.GameCategoryFragment
import app.ui.GameListFragment
import app.ui.GameRecommendFragment
import com.drake.brv.utils.models
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding
import com.lormevio.qygf.databinding.FragmentGameListBinding
import com.lormevio.qygf.databinding.FragmentGameRecommendBinding
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.hasText
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The game jobs G1-G14 through their screens against the stand-in server (GameApi). */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {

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
    fun signIn() {
        freshInstall()
        StandInRun.signIn()
    }

    private fun detail(id: String) = open(GameDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java).putExtra("gameId", id))

    /** A request as the app sends it, with the seed user's session: the envelope. */
    private fun post(path: String, vararg params: Pair<String, String>): JSONObject {
        val token = common.StringUtils.loginInfo!!.accessToken
        val url = server.baseUrl() + path + "?" + params.joinToString("&") { "${it.first}=${it.second}" }
        return OkHttpClient().newCall(Request.Builder().url(url).header("accessToken", token).post(FormBody.Builder().build()).build())
            .execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun g1g2g3TheGameTabShowsBannersHotGamesVersionsAndCategories() {
        server.state.gameLogs.remove(10001) // no game played yet (server state persists within the class)
        val home = open(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("index", 2))
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val fragments = { all(home.supportFragmentManager) }
        val recommend = { fragments().filterIsInstance<GameRecommendFragment>().first().binding as FragmentGameRecommendBinding }
        val names = { rv: androidx.recyclerview.widget.RecyclerView -> rv.models.orEmpty().map { (it as com.lormevio.qygf.bean.res.game.GameInfo).name } }
        until { runCatching { names(recommend().rvMiddleList).size == 4 }.getOrDefault(false) } // 为您推荐
        assertEquals("为您推荐", recommend().tvMiddleTitle.text.toString())
        assertEquals(listOf("星际远征", "极速赛车"), recommend().bannerView.data.map { (it as com.lormevio.qygf.bean.res.game.GameRecommendBannerInfo).name })
        val version = { fragments().filterIsInstance<GameListFragment>().first { it.arguments?.getString("game_tab_id") == "1" }.binding as FragmentGameListBinding }
        until { runCatching { names(version().rvList) == listOf("星际远征", "水果消消乐") }.getOrDefault(false) } // G2: 精品推荐
        val category = { fragments().filterIsInstance<GameCategoryFragment>().singleOrNull()?.binding as FragmentGameCategoryBinding? }
        (fragments().first { it is app.ui.GameFragment } as app.ui.GameFragment).binding.viewPager.currentItem = 1
        until { runCatching { category()!!.rvCategoryList.models.orEmpty().size == 3 && names(category()!!.rvGameList).isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("星际远征", "三国战记"), names(category()!!.rvGameList)) // the first category, 角色扮演
        until { hasText(category()!!.rvCategoryList, "赛车竞速") }
        tap(row(category()!!.rvCategoryList, "赛车竞速"))
        until { names(category()!!.rvGameList) == listOf("极速赛车") }
    }

    @Test
    fun g5TheSearchScreenSearchesKeepsTheHistoryAndClearsIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameSearchActivity::class.java).putExtra("keyWord", "赛车")
        val screen = open(GameSearchActivity::class.java, intent)
        until { hasText(screen.mViewBind.rvHot, "三国战记") }
        tap(screen.mViewBind.tvSearch) // the empty field searches the default keyword
        until { hasText(screen.mViewBind.rvSearchList, "极速赛车") }
        assertEquals(listOf("赛车"), server.state.gameSearches[10001])
        screen.mViewBind.etSearch.setText("")
        until { hasText(screen.mViewBind.rvHistory, "赛车") }
        tap(screen.mViewBind.ivHistoryClear)
        until { server.state.gameSearches[10001] == null && !screen.mViewBind.llHistoryRoot.isShown }
    }

    @Test
    fun g4TheGameTabsSearchShowsTheResultsForTheKeyword() {
        val home = open(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("index", 2))
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        until { all(home.supportFragmentManager).any { it is app.ui.GameFragment && it.view != null } }
        tap((all(home.supportFragmentManager).first { it is app.ui.GameFragment } as app.ui.GameFragment).binding.vlSearch)
        val field = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.EditText>(com.sjyaz.qygf.R.id.etSearch)
        field.setText("赛车")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) // the keyboard's search
        val intent = org.robolectric.Shadows.shadowOf(home).nextStartedActivity
        val screen = open(GameSearchActivity::class.java, intent)
        until { hasText(screen.mViewBind.rvSearchList, "极速赛车") }
        assertEquals("赛车", server.state.gameSearches[10001]!!.first()) // search-game went out with the name
    }

    @Test
    fun g6g7g8TheDetailShowsTheGameItsServersAndAGiftIsClaimedOnce() {
        val screen = detail("1")
        until { screen.mViewBind.tvName.text.toString() == "星际远征" && hasText(screen.mViewBind.rvWelfare, "新手礼包") }
        assertEquals("12岁+", screen.mViewBind.tvMatchAge.text.toString())
        assertEquals("2026-12-01", screen.mViewBind.tvUpdateTime.text.toString())
        assertEquals("S3服", screen.mViewBind.tvServerName.text.toString())
        tap(screen.mViewBind.clServerRoot) // G7: the schedule
        until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { d -> d.findViewById<android.view.View>(com.sjyaz.qygf.R.id.rvAllServer)?.let { hasText(it, "S1服") } } == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        val claim = { (row(screen.mViewBind.rvWelfare, "领取")) }
        tap(claim())
        until { server.state.giftsClaimed[10001]?.get("11") == "LB110001" }
        until { hasText(screen.mViewBind.rvWelfare, "已领取") }
        assertEquals("您已领取过该礼包", post("game/get-gift-cdk", "gift_id" to "11").getString("msg"))
        val mine = open(GameWelfareActivity::class.java) // G14: my gift codes
        until { hasText(mine.mViewBind.rvList, "LB110001") || hasText(mine.mViewBind.rvList, "新手礼包") }
    }

    @Test
    fun g6ARichTextDescriptionShowsItsLinesFoldedAndUnfolds() {
        val screen = detail("4") // six short lines in HTML
        until { screen.mViewBind.tvName.text.toString() == "三国战记" }
        val desc = screen.mViewBind.tvGameDesc
        assertEquals("三国战记\n角色扮演\n招募名将\n攻城略...   更多", desc.text.toString()) // more than five lines: folded
        tap(desc)
        assertEquals("三国战记\n角色扮演\n招募名将\n攻城略地\n称霸天下\n一统三国\t\t收起", desc.text.toString())
    }

    @Test
    fun g10TheGameIsInstalledOnACloudPhoneOfMine() {
        val screen = detail("3")
        until { screen.mViewBind.tvName.text.toString() == "极速赛车" && screen.phoneInstances?.isNotEmpty() == true }
        tap(screen.mViewBind.tvCpInstall)
        val sheet = { screen.supportFragmentManager.findFragmentByTag("phoneList") as app.ui.GameCloudPhoneListDialog }
        until { runCatching { hasText(sheet().binding!!.rvList, "云手机1") }.getOrDefault(false) }
        tap(row(sheet().binding!!.rvList, "云手机1"))
        val status = open(PhoneFileUploadStatusActivity::class.java) // P36: the transfer list runs the task
        Thread.sleep(3000) // the server finishes a push 3 s later (its clock, not the looper's)
        until { "com.example.racing" in server.state.phones.first { it.id == 2001 }.apps }
        until { hasText(status.mViewBind.rvCompleteList, "极速赛车") || FileUploadOssHelper.uploadTasks.none { it.isTaskSyncNotComplete() } }
        assertTrue(server.state.gameLogs[10001]!!.contains("3:4"))
    }

    @Test
    fun g11k4TheGameDownloadsPausesResumesAndIsMarkedInstalled() {
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!.parentFile, 8_388_608, 4_194_304, 4_194_304)
        val screen = detail("3")
        until { screen.mViewBind.tvName.text.toString() == "极速赛车" }
        val task = { com.lormevio.qygf.widgets.downloadview.DownloadManager.getDownloadInfo(screen.gameDetailInfo.androidDownloadUrl) }
        tap(screen.mViewBind.downloadView)
        StandInRun.confirmDialog() // on mobile data: 流量下载
        until { task()?.state == 30 }
        Thread.sleep(550)
        tap(screen.mViewBind.downloadView) // pause
        until { task()?.state == 40 }
        assertTrue(task()!!.downloadedSize in 1 until 1_049_051)
        Thread.sleep(550)
        tap(screen.mViewBind.downloadView) // resume, from the breakpoint
        StandInRun.confirmDialog()
        until { task()?.state == 80 }
        val file = java.io.File(com.lormevio.qygf.widgets.downloadview.DownloadManager.getDownloadDir2(), "极速赛车.apk")
        assertEquals(server.state.objects.getValue("ppysj/game/apk/com.example.racing.apk").size.toLong(), file.length())
        // the package installer installed it: the system tells the receiver
        com.lormevio.qygf.receiver.PackageReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.racing")))
        until { task()?.state == 90 }
        assertTrue(server.state.gameLogs[10001]!!.contains("3:2"))
    }

    @Test
    fun g12TheCloudTrialIsLimitedInTime() {
        val first = post("yunplay/get-game-data", "gameId" to "1").getJSONObject("data")
        assertEquals(600, first.getInt("play_time"))
        assertEquals("该游戏暂不支持云试玩", post("yunplay/get-game-data", "gameId" to "2").getString("msg"))
        assertEquals("clientToken为空", post("yunplay/yun-game-token", "gameId" to "1").getString("msg"))
        val token = post("yunplay/yun-game-token", "gameId" to "1", "clientToken" to "c1").getJSONObject("data")
        assertTrue(token.getString("server_token").startsWith("ST1"))
        server.state.trialStarts["10001/1"] = System.currentTimeMillis() - 601_000 // the ten minutes are used
        assertEquals(0, post("yunplay/get-game-data", "gameId" to "1").getJSONObject("data").getInt("play_time"))
        assertEquals("试玩时间已用完", post("yunplay/yun-game-token", "gameId" to "1", "clientToken" to "c2").getString("msg"))
    }

    @Test
    fun g13MyGamesListsThePlayedGamesAndDeletesOne() {
        post("game/set-game-log", "type" to "2", "game_id" to "4")
        post("game/set-game-log", "type" to "2", "game_id" to "2")
        val screen = open(GameMineActivity::class.java)
        until { hasText(screen.mViewBind.rvGameList, "三国战记") && hasText(screen.mViewBind.rvGameList, "水果消消乐") }
        tap(screen.mViewBind.rvGameList.getChildAt(0).findViewById(com.sjyaz.qygf.R.id.flDelete))
        until { server.state.gameLogs[10001]!!.none { it.startsWith("2:") } }
        until { !hasText(screen.mViewBind.rvGameList, "水果消消乐") }
        assertEquals("记录不存在", post("game/del-game-log", "game_id" to "2").getString("msg"))
    }
}
