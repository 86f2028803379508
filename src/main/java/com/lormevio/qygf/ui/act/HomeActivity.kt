package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.adapter.CloudSpacePagerAdapter
import app.helper.AppUpdateCheck.checkAppVersion
import app.helper.ChannelGameStateCheck.checkGameState
import app.helper.DialogTaskQueue
import app.helper.ErrorHandler
import app.phone.HomeTabListener
import app.ui.DiscoverFragment
import app.ui.GameTabFragment
import app.ui.MineFragment
import app.ui.PhoneMainFragment
import app.ui2.HeartBeatTask
import app.ui2.MessageHub
import com.drake.net.utils.scopeNetLife
import com.flyco.tablayout.listener.CustomTabEntity
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.DialogTask
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.databinding.ActivityHomeBinding
import com.lormevio.qygf.utils.helper.socket.WebSocketService

/**
 * 首页: 云手机, 发现, 游戏 and 我的 as the tabs of one pager. The "index" extra picks the tab
 * (2 is the game tab, as "my games" opens it).
 */
class HomeActivity : BasicVBActivity<ActivityHomeBinding>() {

    private val tabs = arrayListOf<CustomTabEntity>(
        TabBean("云手机"),
        TabBean("发现"),
        TabBean("游戏"),
        TabBean("我的"),
    )

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        mViewBind.tabLayout.setTabData(tabs)
        mViewBind.tabLayout.setOnTabSelectListener(HomeTabListener(this))
        // The home's start dialogs take turns, the higher priority first: the app update, the daily sign-in,
        // then the advert.
        DialogTaskQueue.tasks = arrayListOf(DialogTask({}, DialogTask.PRIORITY_UPDATE), DialogTask({}, DialogTask.PRIORITY_SIGN), DialogTask({}, DialogTask.PRIORITY_AD))

        // The platforms that game/get-plat-list names hide the games (MineFragment reads the flag as it
        // is made), so the pages are made once the list has come (or could not be had).
        scopeNetLife { checkGameState { initPages() } }.catch { initPages() }

        scopeNetLife { checkAppVersion(this@HomeActivity) }.catch(ErrorHandler)
        // 心跳: every 60 s while home lives; its answers go to the MessageHub listeners.
        MessageHub.scope = scopeNetLife { HeartBeatTask(this) }
        // The push socket (START_STICKY); the logout stops it.
        startService(Intent(this, WebSocketService::class.java))
    }

    private fun initPages() {
        val adapter = CloudSpacePagerAdapter(this)
        adapter.setFragments(listOf(PhoneMainFragment(), DiscoverFragment(), GameTabFragment(), MineFragment()))
        mViewBind.viewPager2.adapter = adapter
        // Pages change only through the tabs; every page stays alive once created.
        mViewBind.viewPager2.isUserInputEnabled = false
        mViewBind.viewPager2.offscreenPageLimit = tabs.size - 1

        selectTab(intent.getIntExtra("index", 0))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        selectTab(intent.getIntExtra("index", mViewBind.tabLayout.currentTab))
    }

    /** An index outside the tabs keeps the current one. */
    fun selectTab(index: Int) {
        if (index !in tabs.indices) return
        mViewBind.tabLayout.currentTab = index
        mViewBind.viewPager2.setCurrentItem(index, false)
    }

    /**
     * Home becomes the only screen of the task, so Back from it leaves the app instead of returning
     * to login, payment or other pages.
     */
    class Launcher {
        fun start(context: Context, index: Int = 0) {
            context.startActivity(
                Intent(context, HomeActivity::class.java)
                    .putExtra("index", index)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        fun launch(activity: Activity) = start(activity)
    }

    companion object {
        @JvmField
        val launcher = Launcher()

        fun start(context: Context) = launcher.start(context)

        /** Back to the first tab, closing what was opened on top of home. */
        fun backToHome(activity: Activity) {
            launcher.start(activity)
            activity.finish()
        }
    }
}
