package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.PhoneGoodsFragment2
import app.ui2.GsonUtil
import com.drake.brv.utils.models
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ItemPhoneCacheClearGroupBinding
import com.lormevio.qygf.ui.act.StandInRun.clickable
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.hasText
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import com.sjyaz.qygf.R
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

/** The phone management jobs P1-P10, P29, P30, P32 through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PhoneJobsTest {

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types into the latest dialog's field and confirms it. */
    private fun answerDialog(text: String? = null) {
        val dialog = ShadowDialog.getLatestDialog()
        if (text != null) dialog.findViewById<EditText>(R.id.etContent).setText(text)
        tap(dialog.findViewById(R.id.tvPositive))
    }

    @Test
    fun p1p3p4p5TheSinglePhoneMenuRenamesRestartsAndResetsThePhone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneCommandActivity::class.java)
            .putExtra(PhoneCommandActivity.PARAMS_KEY_PHONE, GsonUtil.toJson(PhoneInstance(instanceCode = "VM010001", userInstanceName = "云手机1")))
        val screen = open(PhoneCommandActivity::class.java, intent)
        val menu = screen.mViewBind.rvMenu
        until { menu.childCount == 8 } // with 更换设备, which order/change-bind-switch allows
        until { screen.instances.size == 5 }
        tap(row(menu, "修改备注"))
        answerDialog("")
        until { ShadowToast.getTextOfLatestToast() == "请输入备注名" } // the server refuses an empty remark
        Thread.sleep(550) // an item takes one tap in 500 ms
        tap(row(menu, "修改备注"))
        answerDialog("主力机")
        until { phone("VM010001").name == "主力机" }
        tap(row(menu, "重启设备"))
        answerDialog()
        until { phone("VM010001").restarts == 1 }
        tap(row(menu, "恢复出厂"))
        answerDialog()
        until { phone("VM010001").resets == 1 }
    }

    @Test
    fun p7p8DeviceManagementSortsAndRenamesTheSelectedPhonesWhichThenShowUnselected() {
        val screen = open(PhoneManagerActivity::class.java)
        val list = screen.mViewBind.rvList
        until { (list.models?.size ?: 0) == 5 }
        screen.sortOrder = "DESC"
        screen.requestPhoneList()
        until { (list.models?.first() as PhoneInstance).instanceCode == "VM010003" } // 90 days left
        list.scrollToPosition(4) // ID:2002 (2 days left) is the last row, below the screen's three
        until { clickable(list, "ID:2002") != null && clickable(list, "ID:2004") != null }
        tap(row(list, "ID:2002"))
        tap(row(list, "ID:2004"))
        tap(screen.mViewBind.tvModifyName)
        val remark = ShadowDialog.getLatestDialog()
        remark.findViewById<EditText>(R.id.etContent).setText("一二三四五六七八九十")
        assertEquals("一二三四五六七八", remark.findViewById<EditText>(R.id.etContent).text.toString()) // the field takes 8,
        assertEquals("备注名称最多8个字", remark.findViewById<TextView>(R.id.tvModifyTip).text.toString()) // as its hint says
        answerDialog("备用机")
        until { phone("VM010002").name == "备用机" && phone("VM010004").name == "备用机" }
        assertEquals(false, phone("VM010005").name == "备用机")
        until { (list.models as List<*>).count { (it as PhoneInstance).userInstanceName == "备用机" } == 2 } // reloaded, the rows unchecked
        tap(screen.mViewBind.tvCopyId) // so nothing is selected to copy
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun p9TheSelectedPhonesOfAGradeRestart() {
        val screen = open(PhoneOperationActivity::class.java)
        until { screen.tabItems.isNotEmpty() }
        val vip = screen.tabItems[0] as PhoneGoodsFragment2
        until { vip.phoneList.size == 3 && vip.binding!!.rvList.childCount == 3 } // VM010001, VM010004, VM010005
        tap(row(vip.binding!!.rvList, "ID:2001"))
        tap(row(vip.binding!!.rvList, "ID:2005"))
        val before = listOf("VM010001", "VM010004", "VM010005").map { phone(it).restarts }
        tap(screen.mViewBind.tvRestart)
        answerDialog()
        until { listOf("VM010001", "VM010004", "VM010005").map { phone(it).restarts } == listOf(before[0] + 1, before[1], before[2] + 1) }
    }

    @Test
    fun p10AnAppIsUninstalledFromTheChosenPhones() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneBatchAppSelectActivity::class.java)
            .putExtra("extra_action_type", "uninstall").putExtra("extra_selected_phone_codes", "VM010001,VM010005").putExtra("extra_first_phone_code", "VM010001")
        val screen = open(PhoneBatchAppSelectActivity::class.java, intent)
        val list = screen.mViewBind.rvList
        until { list.childCount == 2 }
        tap(row(list, "记事本"))
        tap(screen.mViewBind.tvNext)
        until { "com.example.notes" !in phone("VM010001").apps && "com.example.notes" !in phone("VM010005").apps }
        assertEquals(true, "com.example.notes" in phone("VM010002").apps)
    }

    @Test
    fun p29TheCacheIsClearedOnceOnEachChosenPhoneOnceItsTaskFinishes() {
        val screen = open(PhoneCacheClearActivity::class.java)
        tap(screen.mViewBind.tvConfirm)
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast())
        until { screen.groupList.isNotEmpty() && screen.mViewBind.rvGroups.childCount > 0 }
        tap(row(screen.mViewBind.rvGroups, "2001"))
        tap(ItemPhoneCacheClearGroupBinding.bind(screen.mViewBind.rvGroups.getChildAt(0)).cbSelect) // then its group, 默认分组
        assertEquals("已选2台", screen.mViewBind.tvTip.text.toString()) // 2001 and 2005; 2002 sleeps, 2004 is broken
        tap(screen.mViewBind.cbAll) // then all: 2003 of 游戏分组 too
        assertEquals("已选3台", screen.mViewBind.tvTip.text.toString())
        Thread.sleep(550) // the button takes one tap in 500 ms
        tap(screen.mViewBind.tvConfirm)
        until { ShadowToast.getTextOfLatestToast() == "清理完成" }
        assertEquals(listOf(1, 1, 1), listOf("VM010001", "VM010003", "VM010005").map { phone(it).cacheClears })
    }

    @Test
    fun p30ThePickerListsTheGroupsAndReturnsThePickedPhone() {
        val screen = open(PhoneGroupMultiSelectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PhoneGroupMultiSelectActivity::class.java).putExtra("PHONE_SELECT_PARAMS_SCENE", 2))
        until { clickable(screen.mViewBind.rvGroups, "云手机4")?.id == R.id.clChildRoot }
        tap(row(screen.mViewBind.rvGroups, "云手机4")) // a BD phone, which a single pick refuses
        tap(screen.mViewBind.tvConfirm)
        assertEquals("当前设备暂不支持~", ShadowToast.getTextOfLatestToast())
        screen.mViewBind.rvGroups.scrollToPosition(1) // 游戏分组
        until { clickable(screen.mViewBind.rvGroups, "挂机号")?.id == R.id.clChildRoot }
        tap(row(screen.mViewBind.rvGroups, "挂机号"))
        Thread.sleep(550) // the button takes one tap in 500 ms
        tap(screen.mViewBind.tvConfirm)
        assertEquals(listOf("VM010003"), PhoneGroupMultiSelectActivity.getPhones(shadowOf(screen).resultIntent).map { it.instanceCode })
    }

    @Test
    fun p32TheLineToThePickedPhoneIsCheckedAndANoPhoneCheckIsRefused() {
        tap(open(PhoneNetCheckActivity::class.java).mViewBind.tvStart)
        until { ShadowToast.getTextOfLatestToast() == "检测请求异常:60504001" } // no phone picked
        val screen = open(PhoneNetCheckActivity::class.java)
        screen.phoneInstance = PhoneInstance(instanceCode = "VM010001") // as the picker (P30) returns it
        val log = { screen.mViewBind.tvCheckContent.text.toString() }
        val halfway = { log().contains("结束测试线路：移动") && !log().contains("结束测试线路：电信") } // each line takes some 6 s
        tap(screen.mViewBind.tvStart)
        until(halfway)
        until { screen.mViewBind.tvCheckTitle.text.toString() == "检测完成" }
        // the check's lines together: 移动 over UDP (its node rows and link state), then 电信 over WebSocket
        val lines = Regex("开始测试线路：移动 \n时间：[0-9.]+\nIP：127.0.0.1\n华东一区\n运营商：移动\n\n链接状态：成功 \n(延迟：[0-9.]+ms \n){5}结束测试线路：移动 \n" +
                "开始测试线路：电信 \n(延迟：[0-9.]+ms \n)+结束测试线路：电信 \n")
        assertTrue(log(), log().matches(lines))
        tap(screen.mViewBind.tvStart) // 重新检测: its own log
        until(halfway)
        until { screen.mViewBind.tvCheckTitle.text.toString() == "检测完成" }
        assertTrue(log(), log().matches(lines))
    }
}
