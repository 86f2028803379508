package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ServerRoomDialog
import app.ui2.GsonUtil
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.StandInRun.confirmDialog
import com.lormevio.qygf.ui.act.StandInRun.clickable
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.hasText
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import com.sjyaz.qygf.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The device change and upgrade jobs P25-P27 through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChangeJobsTest {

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
        server.state.users.getValue(10001).changesLeft = 3
    }

    /** A phone by its id: a change gives it a new instance code. */
    private fun phone(id: Int) = server.state.phones.first { it.id == id }


    /** The change screen of this phone, once its rows (the grades among them) show. */
    private fun changeScreen(id: Int): PhoneChangeActivity {
        val p = phone(id)
        val json = GsonUtil.toJson(PhoneInstance(id = "$id", instanceCode = p.instanceCode, userInstanceName = p.name, gradeName = p.gradeName, serverRoomName = p.room))
        val screen = open(PhoneChangeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PhoneChangeActivity::class.java).putExtra("phoneInstance", json))
        until { screen.mViewBind.rvList.adapter?.itemCount == 4 }
        screen.mViewBind.rvList.scrollToPosition(3) // the grades' row, below the screen's height
        until { screen.mViewBind.rvList.findViewById<RecyclerView>(R.id.rvChild)?.let { it.childCount > 0 && it.childCount == it.adapter?.itemCount } == true }
        return screen
    }

    @Test
    fun p25ANewDeviceInTheChosenRoomTakesOneOfTheDaysChanges() {
        val screen = changeScreen(2001)
        val code = phone(2001).instanceCode
        tap(screen.mViewBind.rvList.findViewById(R.id.clServerRoom))
        until { screen.supportFragmentManager.findFragmentByTag("serverRoom") != null }
        val rooms = screen.supportFragmentManager.findFragmentByTag("serverRoom") as ServerRoomDialog
        until { rooms.binding.rvList.childCount == 4 }
        tap(row(rooms.binding.rvList, "华南一区"))
        tap(rooms.binding.tvConfirm)
        tap(screen.mViewBind.tvConfirm)
        confirmDialog()
        until { phone(2001).instanceCode != code && screen.isFinishing }
        assertEquals("华南一区", phone(2001).room)
        assertEquals(2, server.state.users.getValue(10001).changesLeft)
    }

    @Test
    fun p25TheDataSyncChangeChecksThePhoneThenChangesItKeepingItsData() {
        val screen = changeScreen(2005)
        val code = phone(2005).instanceCode
        screen.mViewBind.rvList.scrollToPosition(1)
        until { screen.mViewBind.rvList.findViewById<View>(R.id.tvChangeData) != null }
        tap(screen.mViewBind.rvList.findViewById(R.id.tvChangeData))
        tap(screen.mViewBind.tvConfirm)
        confirmDialog() // the data-sync notice, shown once
        until { phone(2005).instanceCode != code && screen.isFinishing }
    }

    @Test
    fun p25WithNoChangesLeftTodayNothingIsChanged() {
        server.state.users.getValue(10001).changesLeft = 0
        val screen = changeScreen(2002)
        tap(screen.mViewBind.tvConfirm)
        until { ShadowToast.getTextOfLatestToast() == "今日更换次数已用完" }
        assertEquals("VM010002", phone(2002).instanceCode)
    }

    @Test
    fun p26TheQuickChangeGivesABrokenPhoneANewDevice() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneCommandActivity::class.java)
            .putExtra(PhoneCommandActivity.PARAMS_KEY_PHONE, GsonUtil.toJson(PhoneInstance(instanceCode = "VM010004", userInstanceName = "云手机3")))
        val screen = open(PhoneCommandActivity::class.java, intent)
        until { screen.findViewById<View>(R.id.tvChange)?.isShown == true }
        tap(screen.findViewById(R.id.tvChange))
        confirmDialog() // 快速更换 is the preselected way
        until { phone(2004).normalStatus == 0 && phone(2004).instanceCode != "VM010004" }
        assertEquals(3, server.state.users.getValue(10001).changesLeft) // a broken phone's change is not a daily one
    }

    @Test
    fun p27AHigherGradeIsAnUnpaidOrderForTheDifferenceCancelledOnLeaving() {
        val screen = changeScreen(2002) // GVIP, 2 days left
        tap(row(screen.mViewBind.rvList, "8核/Android 10/8G总存储")) // KVIP
        tap(screen.mViewBind.tvConfirm)
        confirmDialog()
        until { shadowOf(screen).peekNextStartedActivity() != null }
        val order = server.state.orders.last()
        assertEquals("KVIP" to 1.0, order.grade to order.price) // 2 days at 0.5 more a day
        val pay = open(OrderPayActivity::class.java, shadowOf(screen).nextStartedActivity)
        tap(pay.mViewBind.tvPay)
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()) // no payment app: the order stays unpaid
        tap(pay.findViewById(R.id.ivBack))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNegative)) // 确定: leave
        until { order.status == 2 }
        assertEquals("GVIP", phone(2002).gradeName)
    }
}
