package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.SharedPrefs
import com.drake.brv.utils.models
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.StandInRun.clickable
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.hasText
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.sjyaz.qygf.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import kotlinx.coroutines.cancel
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
import server.State

/** The group jobs P11-P19 through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {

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

    private fun phone(code: String) = server.state.phones.first { it.instanceCode == code }

    private fun group(name: String) = server.state.groups.firstOrNull { it.name == name }

    /** A group of the seed user made on the server, for a test of its own. */
    private fun newGroup(name: String, vararg codes: String): State.Group = State.Group().also { g ->
        g.id = server.state.nextGroupId++
        g.ownerId = 10001
        g.name = name
        g.sort = server.state.groups.size + 1
        server.state.groups.add(g)
        codes.forEach { phone(it).groupId = g.id }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun names(list: RecyclerView) = list.models.orEmpty().map { (it as PhoneGroupExpandInfo).name }

    private fun shows(list: RecyclerView, title: String) = (0 until list.childCount).any { hasText(list.getChildAt(it), title) }

    /** Waits for the group's model, scrolls its row into view and waits until it shows this title. */
    private fun showRow(list: RecyclerView, name: String, title: String) {
        until { name in names(list) }
        list.scrollToPosition(names(list).indexOf(name))
        until { shows(list, title) }
    }

    /** The row's view of this id, found through the row that shows this title. */
    private fun inRow(list: RecyclerView, title: String, id: Int): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { hasText(it, title) }.findViewById(id)

    private fun typeInDialog(text: String) {
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etContent).setText(text)
    }

    private fun confirmDialog() = tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive))

    @Test
    fun p11p12GroupManagementListsEveryOwnGroupAndCreatesOne() {
        val screen = open(PhoneGroupManagerActivity::class.java)
        val list = screen.mViewBind.rvGroups
        until { "游戏分组" in names(list) }
        assertEquals("默认分组", names(list).first())
        tap(screen.findViewById(R.id.tvRight))
        typeInDialog("")
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).isEnabled) // no name, no save
        typeInDialog("工作组")
        confirmDialog()
        until { "工作组" in names(list) }
        assertEquals(10001, group("工作组")!!.ownerId)
    }

    @Test
    fun p13p14AGroupIsRenamedThenDeletedAndItsPhonesGoBackToTheDefaultGroup() {
        val g = newGroup("待改名", "VM010004")
        val screen = open(PhoneGroupManagerActivity::class.java)
        val list = screen.mViewBind.rvGroups
        val default = { "默认分组 (0/${screen.groups[0].instanceList.size})" }
        until { screen.groups.isNotEmpty() && shows(list, default()) }
        assertFalse(inRow(list, default(), R.id.ivEdit).isShown) // the default group keeps its name
        showRow(list, "待改名", "待改名 (0/1)")
        tap(inRow(list, "待改名 (0/1)", R.id.ivEdit))
        typeInDialog("已改名")
        confirmDialog()
        until { g.name == "已改名" && "已改名" in names(list) }
        tap(inRow(list, "已改名 (0/1)", R.id.ivDelete))
        confirmDialog()
        until { g !in server.state.groups && "已改名" !in names(list) }
        assertEquals(0, phone("VM010004").groupId)
    }

    @Test
    fun p15ADraggedGroupSavesTheNewOrderButNoGroupGoesAboveTheDefaultOne() {
        val a = newGroup("甲组")
        val b = newGroup("乙组")
        val screen = open(PhoneGroupManagerActivity::class.java)
        val list = screen.mViewBind.rvGroups
        showRow(list, "乙组", "乙组 (0/0)")
        val drag = screen.DragCallback()
        val holder = { name: String -> list.findViewHolderForAdapterPosition(names(list).indexOf(name))!! }
        assertFalse(drag.onMove(list, holder("甲组"), holder("默认分组")))
        assertEquals(true, drag.onMove(list, holder("乙组"), holder("甲组")))
        until { b.sort < a.sort }
        assertEquals(names(list).indexOf("乙组"), b.sort) // 1-based among the groups after the default one
    }

    @Test
    fun p16TheChosenPhonesMoveToAGroupMadeOnTheMoveScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneGroupMoveActivity::class.java)
            .putExtra("extra_instance_codes", "VM010001,VM010002")
        val screen = open(PhoneGroupMoveActivity::class.java, intent)
        val list = screen.mViewBind.rvGroups
        until { list.childCount > 1 }
        assertFalse(screen.mViewBind.tvConfirm.isEnabled) // no group chosen yet
        tap(screen.findViewById(R.id.tvRight))
        typeInDialog("挂机组")
        confirmDialog()
        showRow(list, "挂机组", "挂机组（0台）")
        tap(row(list, "挂机组（0台）"))
        tap(screen.mViewBind.tvConfirm)
        val id = group("挂机组")!!.id
        until { phone("VM010001").groupId == id && phone("VM010002").groupId == id }
    }

    @Test
    fun p17p18TheGroupDetailListsItsPhonesAddsOneAndMovesOneOut() {
        val g = newGroup("详情组", "VM010005")
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), PhoneGroupDetailActivity::class.java)
            .putExtra("params_key_phone_group_name", "详情组").putExtra("params_key_phone_group_id", "${g.id}")
        val detail = open(PhoneGroupDetailActivity::class.java, detailIntent)
        until { detail.mViewBind.rvPhoneList.childCount == 1 }
        tap(detail.mViewBind.tvAdd)
        val add = open(PhoneGroupAddPhoneActivity::class.java, shadowOf(detail).nextStartedActivity)
        until { add.mViewBind.rvList.models?.size == 5 && add.mViewBind.rvList.childCount >= 4 }
        assertFalse(add.mViewBind.tvConfirm.isEnabled) // nothing chosen
        tap(row(add.mViewBind.rvList, "ID:2004"))
        tap(add.mViewBind.tvConfirm)
        until { phone("VM010004").groupId == g.id && add.isFinishing }
        tap(inRow(detail.mViewBind.rvPhoneList, "云手机4", R.id.tvModify))
        val change = open(PhoneGroupManagerActivity::class.java, shadowOf(detail).nextStartedActivity)
        val list = change.mViewBind.rvGroups
        until { change.groups.isNotEmpty() && shows(list, "默认分组 (0/${change.groups[0].instanceList.size})") }
        tap(inRow(list, "默认分组 (0/${change.groups[0].instanceList.size})", R.id.clGroup))
        until { phone("VM010005").groupId == 0 && change.isFinishing }
    }

    @Test
    fun p19TheMasterAndTheControlledPhonesAreStoredAndPlayStarts() {
        val screen = open(PhoneGroupControlActivity::class.java)
        app.task.RefreshTask.scope?.cancel() // its 15 s reload in real time would undo a tap made while it is in flight
        val list = screen.mViewBind.rvList
        until { screen.phoneList.size >= 3 && list.childCount >= 3 }
        tap(row(list, "云手机4"))
        tap(screen.mViewBind.tvNext)
        until { screen.phoneList.none { it.instanceCode == "VM010005" } && shows(list, "云手机2") } // the master is left out
        assertFalse(screen.mViewBind.tvNext.isEnabled) // no controlled phone yet
        tap(row(list, "云手机2"))
        until {
            tap(screen.mViewBind.tvNext) // the first taps may find the streaming side still initialising
            screen.isFinishing
        }
        val prefs = SharedPrefs.getInstance()
        assertEquals("VM010005", prefs.getString(PhoneGroupControlHelper.getSpKey("phone_group_control_master_code")))
        assertEquals("[\"VM010002\"]", prefs.getString(PhoneGroupControlHelper.getSpKey("phone_group_control_controlled_codes")))
        assertEquals(NorriNiaBdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun p19SelectingAllControlsAtMost199PhonesBesideTheMaster() {
        val extra = (1..200).map { n ->
            State.Phone().apply {
                id = 5000 + n; ownerId = 10001; instanceCode = "VMX%03d".format(n); name = "批量$n"
                gradeId = "1"; gradeName = "VIP"; supplierId = 1; expiresAt = System.currentTimeMillis() + 86_400_000
            }
        }
        server.state.phones.addAll(extra)
        try {
            val screen = open(PhoneGroupControlActivity::class.java)
            app.task.RefreshTask.scope?.cancel() // as above
            until { screen.phoneList.size > 200 }
            tap(row(screen.mViewBind.rvList, "云手机4"))
            tap(screen.mViewBind.tvNext)
            until { screen.phoneList.none { it.instanceCode == "VM010005" } && screen.phoneList.size > 200 }
            tap(screen.mViewBind.cbAll)
            assertEquals(199, screen.phoneList.count { it.isChecked })
            assertEquals("群控设备总数最多200台，已按列表顺序选择前199台被控设备", ShadowToast.getTextOfLatestToast())
        } finally {
            server.state.phones.removeAll(extra)
        }
    }
}
