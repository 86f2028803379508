package com.lormevio.qygf.ui.act

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.PhoneInstanceFragment
import app.ui.PhoneMainFragment
import app.ui2.SharedPrefs
import com.drake.brv.utils.bindingAdapter
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderFirstActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.sjyaz.qygf.R
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home tab jobs H1-H12 through HomeActivity and PhoneMainFragment against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    companion object {
        private val server get() = StandInRun.server

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
    }

    private lateinit var home: HomeActivity
    private lateinit var tab: PhoneMainFragment

    /** Nothing this test opened or asked reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Before
    fun firstStart() = freshInstall()

    /** Signs in on the server as the program's login does, then opens home and waits for the list. */
    private fun openHome(phone: String = "13800138000", displayModel: Int = 1, rows: Int = 5) {
        StandInRun.signIn(phone)
        SharedPrefs.getInstance().preferences.edit().putInt("params_display_model_id", displayModel).commit()
        home = open(HomeActivity::class.java)
        until { home.supportFragmentManager.fragments.any { it is PhoneMainFragment } } // made once the games' platform list came
        tab = home.supportFragmentManager.fragments.filterIsInstance<PhoneMainFragment>().single()
        if (rows > 0) until { (tab.binding.rvList.adapter?.itemCount ?: 0) >= rows }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) = view.also { it.isPressed = true; it.performClick(); it.isPressed = false; idle() }

    private fun nextScreen(): String? = shadowOf(home).nextStartedActivity?.component?.className

    private fun popupList(): RecyclerView =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.rvList)

    private fun dialogList(): RecyclerView = ShadowDialog.getLatestDialog().findViewById(R.id.rvList)

    /** The card pager's page for this phone (display mode 0). */
    private fun card(code: String): View {
        val index = tab.pageFragments.indexOfFirst { (it as? PhoneInstanceFragment)?.phoneInstance?.instanceCode == code }
        tab.binding.viewPager2.setCurrentItem(index, false)
        idle()
        return tab.pageFragments[index].requireView()
    }

    private fun phone(code: String) = server.state.phones.first { it.instanceCode == code }

    /** The names the grid holds (rows below the screen included). */
    private fun names(list: RecyclerView) = list.bindingAdapter.models.orEmpty().mapNotNull { (it as PhoneInstance).userInstanceName.ifEmpty { null } }

    @Test
    fun h1ListsTheUsersPhonesAsGridAndAsCards() {
        openHome()
        assertEquals(listOf("云手机1", "云手机2", "挂机号", "云手机3", "云手机4"), names(tab.binding.rvList))
        assertEquals("所有设备(5)", tab.binding.tvAll.text.toString())
        assertEquals("云手机1", tab.binding.rvList.getChildAt(0).findViewById<TextView>(R.id.tvPhoneName).text.toString())
        // the card mode: the first-order card first (no first order yet), then one card a phone, then "+"
        home.finish()
        openHome(displayModel = 0, rows = 0)
        until { tab.pageFragments.size == 7 }
        val card = card("VM010002")
        assertEquals("云手机2", card.findViewById<TextView>(R.id.tvPhoneName).text.toString())
        assertEquals("2/5", card.findViewById<TextView>(R.id.tvIndex).text.toString())
    }

    @Test
    fun h2PickingAGroupShowsItsPhonesAndTheEntryOpensGroupManagement() {
        openHome()
        tap(tab.binding.clAll)
        tap(popupList().getChildAt(2)) // 游戏分组
        until { names(tab.binding.rvList) == listOf("挂机号") }
        assertEquals("游戏分组(1)", tab.binding.tvAll.text.toString())
        tap(tab.binding.clAll)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tvGroup))
        assertEquals(PhoneGroupManagerActivity::class.java.name, nextScreen())
    }

    @Test
    fun h3OnlyAuthorisedPhonesAskForTheStatementOnceAndDecliningFallsBackToAll() {
        openHome("13900139000", rows = 2)
        assertEquals("授权设备(1)", tab.binding.tvAll.text.toString())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNegative))
        until { tab.binding.tvAll.text.toString() == "所有设备(0)" }
        tap(tab.binding.clAll)
        tap(popupList().getChildAt(2)) // 授权设备
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive))
        assertTrue(SharedPrefs.getInstance().getBooleanWithDefault("isAgreedAuthedStatement", false))
        until { names(tab.binding.rvList) == listOf("挂机号") }
    }

    @Test
    fun h4TheDisplayModeIsKeptAndRedrawsTheList() {
        openHome()
        tap(tab.binding.ivMenu)
        tap(popupList().getChildAt(4)) // 显示模式
        tap(dialogList().getChildAt(3)) // 小图模式: 5 columns
        assertEquals(3, SharedPrefs.getInstance().preferences.getInt("params_display_model_id", -1))
        assertEquals(5, tab.spanCount)
        tap(tab.binding.ivMenu)
        tap(popupList().getChildAt(4))
        tap(dialogList().getChildAt(0)) // 单卡片模式
        assertEquals(View.VISIBLE, tab.binding.viewPager2.visibility)
        assertEquals(0, SharedPrefs.getInstance().preferences.getInt("params_display_model_id", -1))
    }

    @Test
    fun h5RefreshShowsWhatChangedOnTheServer() {
        openHome()
        phone("VM010001").name = "改名的手机"
        try {
            tap(tab.binding.ivRefresh)
            until { names(tab.binding.rvList).first() == "改名的手机" }
        } finally {
            phone("VM010001").name = "云手机1"
        }
    }

    @Test
    fun h6TappingACardOpensThatPhone() {
        openHome(displayModel = 0, rows = 0)
        until { tab.pageFragments.size == 7 }
        tap(card("VM010001").findViewById(R.id.phoneView))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PhoneCommandActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("params_key_phone")!!.contains("VM010001"))
    }

    @Test
    fun h7TheSwitchOpensGroupControlAndTurnsItOff() {
        openHome()
        tap(tab.binding.sbGroupControl)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PhoneGroupControlActivity::class.java.name, next.component?.className)
        assertEquals("", next.getStringExtra("extra_group_id"))
        // on (as group control setup stores it): switching off clears it
        SharedPrefs.getInstance().putString(PhoneGroupControlHelper.getSpKey("phone_group_control_master_code"), "VM010001")
        SharedPrefs.getInstance().putString(PhoneGroupControlHelper.getSpKey("phone_group_control_controlled_codes"), "[\"VM010002\"]")
        SharedPrefs.getInstance().putBoolean(PhoneGroupControlHelper.getSpKey("phone_group_control_enabled"), true)
        assertTrue(PhoneGroupControlHelper.isEnabled())
        tab.binding.sbGroupControl.isChecked = true
        tap(tab.binding.sbGroupControl)
        assertTrue(!PhoneGroupControlHelper.isEnabled())
        assertEquals("群控已关闭", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun h8h9h10TheSaleCardTheAddCardAndRenewOpenTheirScreens() {
        openHome(displayModel = 0, rows = 0)
        until { tab.pageFragments.size == 7 }
        tab.binding.viewPager2.setCurrentItem(0, false)
        idle()
        tap(tab.pageFragments[0].requireView().findViewById(R.id.tvSale))
        assertEquals(PhoneOrderFirstActivity::class.java.name, nextScreen())
        tab.binding.viewPager2.setCurrentItem(6, false)
        idle()
        tap(tab.pageFragments[6].requireView().findViewById(R.id.clAddPhone))
        assertEquals(PhoneGoodsActivity::class.java.name, nextScreen())
        tap(tab.binding.tvRenew)
        assertEquals(PhoneRenewActivity::class.java.name, nextScreen())
    }

    @Test
    fun h11TheMenuOpensEachOfItsScreens() {
        openHome()
        val expected = listOf(PhoneGoodsActivity::class.java, PhoneRenewActivity::class.java, CloudSpaceActivity::class.java,
            PhoneOperationActivity::class.java, null, PhoneBatchAppOperationActivity::class.java)
        for ((row, screen) in expected.withIndex()) {
            if (screen == null) continue
            tap(tab.binding.ivMenu)
            tap(popupList().getChildAt(row))
            assertEquals(screen.name, nextScreen())
        }
        tap(tab.binding.ivMenu)
        tap(popupList().getChildAt(8))
        assertEquals("uninstall", shadowOf(home).nextStartedActivity.getStringExtra("extra_action_type"))
    }

    @Test
    fun h12ASleepingPhoneWakesAndABrokenOneIsChanged() {
        openHome(displayModel = 0, rows = 0)
        until { tab.pageFragments.size == 7 }
        tap(card("VM010002").findViewById(R.id.tvPhoneActivation))
        until { tab.phoneInstances.any { it.instanceCode == "VM010002" && it.status == 0 } } // awake on the server and the card
        val broken = phone("VM010004")
        tap(card("VM010004").findViewById(R.id.tvChange))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive)) // the quick change, preselected
        until { broken.instanceCode != "VM010004" && broken.normalStatus == 0 }
        until { tab.phoneInstances.any { it.instanceCode == broken.instanceCode } } // the list shows the new device
    }
}
