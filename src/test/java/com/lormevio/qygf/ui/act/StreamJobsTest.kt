package com.lormevio.qygf.ui.act

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.camera.CloudPhoneHelper
import app.ui.NorriNiaMenuDialogFragment.MenuAction
import com.lormevio.qygf.bean.MenuNorriNiaBean
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.until
import com.privilin.hmcp.widgets.HmcpVideoView
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.nortetec.commonplaysdk.BgsSdk
import com.nortetec.commonplaysdk.MultiSdk
import com.smart.play.PlayManager
import com.sjyaz.qygf.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import permission.PermissionHelper

/** The streaming jobs on the HM (supplier 2) stand-in, from the dispatcher to the menu's actions. */
@RunWith(RobolectricTestRunner::class)
class StreamJobsTest {

    companion object {
        private val server get() = StandInRun.server

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
    }

    /** Set up, and closed after the test (StandInRun.endAll) as the user leaving would (a stream stops when its screen goes). */
    private fun <A : android.app.Activity> screen(controller: org.robolectric.android.controller.ActivityController<A>): A =
        controller.setup().get()

    @org.junit.After
    fun leave() {
        StandInRun.endAll()
        System.clearProperty("qygf.stream")
        System.clearProperty("qygf.stream.sensor")
    }

    @Before
    fun signIn() {
        freshInstall()
        System.clearProperty("qygf.stream")
        System.clearProperty("qygf.stream.sensor")
        HmcpVideoView.received.clear()
        PlayManager.received.clear()
        BgsSdk.received.clear()
        MultiSdk.received.clear()
        StandInRun.signIn()
    }

    /** C1: the dispatcher's intent for this phone, opened as the system would. */
    private fun stream(): NorriNiaHmActivity {
        val from = screen(StandInRun.build(android.app.Activity::class.java))
        assertTrue(CloudPhoneHelper.startNorriNia(from, PhoneInstance(instanceCode = "VM010001", supplierId = 2)))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(NorriNiaHmActivity::class.java.name, intent.component?.className)
        return screen(StandInRun.build(NorriNiaHmActivity::class.java, intent))
    }

    private fun playing(screen: NorriNiaHmActivity) = until { screen.floatWindow != null && !screen.playBind.clLoading.isShown }

    @Test
    fun c1c4c11AnHmPhoneStreamsWithTheCameraAndMicrophoneAndAFailedConnectionClosesTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val screen = stream()
        playing(screen)
        assertEquals("VM010001", screen.instanceCode)
        assertTrue(HmcpVideoView.received.containsAll(listOf("permission android.permission.CAMERA true", "microphone on")))
        System.setProperty("qygf.stream", "fail")
        val failed = stream()
        until { failed.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("连接失败"))
    }

    @Test
    fun c4TheCameraHeldBeforeOpensWithTheMicrophoneGrantedAtThePrompt() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(android.Manifest.permission.CAMERA)
        val screen = stream()
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        app.grantPermissions(android.Manifest.permission.RECORD_AUDIO) // 允许 at the prompt
        screen.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, arrayOf(android.Manifest.permission.RECORD_AUDIO),
            intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        playing(screen)
        assertTrue(HmcpVideoView.received.containsAll(listOf("permission android.permission.CAMERA true", "microphone on")))
    }

    @Test
    fun c2c8c11AGyPhoneConnectsSwitchesLinesAndGetsTheSensorItAsksFor() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager::class.java)
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        System.setProperty("qygf.stream.sensor", "1") // an app on the phone asks for the accelerometer
        val from = screen(StandInRun.build(android.app.Activity::class.java))
        val phone = PhoneInstance(instanceCode = "VM010003", supplierId = 3)
        if (!CloudPhoneHelper.startNorriNia(from, phone)) { // the first call loads the SDK and asks to try again
            assertEquals("正在初始化，请稍后再试", ShadowToast.getTextOfLatestToast())
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(CloudPhoneHelper.startNorriNia(from, phone))
        }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(NorriNiaYsActivity::class.java.name, intent.component?.className)
        val screen = screen(StandInRun.build(NorriNiaYsActivity::class.java, intent))
        until { screen.floatWindow != null && !screen.playBind.clLoading.isShown }
        assertTrue(PlayManager.received.contains("connect 127.0.0.1"))
        assertTrue(screen.playBind.clNav!!.isShown && !screen.mViewBind.clNav.isShown) // one row of keys: the base screen's
        screen.playBind.ivNavBack!!.performClick() // C5 on the GY screen
        assertEquals("key -1 158", PlayManager.received.last())
        screen.controller.onSwitchNetLine("CHINA_UNICOM") // C8: the unicom route the platform answered
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("stream 127.0.0.1:9002", PlayManager.received.last())
        screen.controller.onSwitchResolution("3") // C7: 高清, at the GY screen's frame rate
        assertEquals("profile 720x1280 30fps 4096", PlayManager.received.last())
        shadowOf(sensors).sendSensorEventToListeners(
            org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0.1f, 9.8f, 0.2f)).build(), accelerometer)
        until { "sensor 1" in PlayManager.received }
    }

    @Test
    fun c3ABdPhoneIsRefusedAsleepAndStreamsAwake() {
        val from = screen(StandInRun.build(android.app.Activity::class.java))
        val phone = PhoneInstance(instanceCode = "VM010002", supplierId = 1)
        fun open(): NorriNiaBdActivity {
            if (!CloudPhoneHelper.startNorriNia(from, phone)) assertTrue(CloudPhoneHelper.startNorriNia(from, phone)) // the first call initialises
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(NorriNiaBdActivity::class.java.name, intent.component?.className)
            return screen(StandInRun.build(NorriNiaBdActivity::class.java, intent))
        }
        val asleep = server.state.phones.first { it.instanceCode == "VM010002" }
        asleep.status = -5
        val refused = open()
        until { refused.isFinishing }
        assertEquals("连接失败[设备休眠中，请先唤醒]", ShadowToast.getTextOfLatestToast())
        asleep.status = 0
        val screen = open()
        until { screen.floatWindow != null && !screen.playBind.clLoading.isShown }
        screen.findViewById<View>(R.id.ivNavHome).performClick()
        assertEquals(listOf("key 3"), BgsSdk.received.filter { it.startsWith("key") })
    }

    /** Group control stored as its setup stores it, then the master opened through the dispatcher. */
    private fun <A : android.app.Activity> groupControl(master: PhoneInstance, controlled: String, type: Class<A>): A {
        val prefs = app.ui2.SharedPrefs.getInstance()
        prefs.putString(PhoneGroupControlHelper.getSpKey("phone_group_control_master_code"), master.instanceCode)
        prefs.putString(PhoneGroupControlHelper.getSpKey("phone_group_control_controlled_codes"), "[\"$controlled\"]")
        prefs.putBoolean(PhoneGroupControlHelper.getSpKey("phone_group_control_enabled"), true)
        val from = screen(StandInRun.build(android.app.Activity::class.java))
        if (!CloudPhoneHelper.startNorriNia(from, master)) assertTrue(CloudPhoneHelper.startNorriNia(from, master))
        return screen(StandInRun.build(type, shadowOf(from).nextStartedActivity))
    }

    @Test
    fun c12GroupControlStreamsTheMasterWithItsControlledPhones() {
        val screen = groupControl(PhoneInstance(instanceCode = "VM010003", supplierId = 3), "VM010001", NorriNiaYsActivity::class.java)
        assertTrue(screen.isGroupControlled())
        until { screen.floatWindow != null && !screen.playBind.clLoading.isShown }
        assertEquals("connect 127.0.0.1", PlayManager.received.last { it.startsWith("connect") })
    }

    @Test
    fun c12BdGroupControlConnectsTheMasterAndTheControlledPhonesByTheirTokens() {
        val screen = groupControl(PhoneInstance(instanceCode = "VM010005", supplierId = 1), "VM010002", NorriNiaBdActivity::class.java)
        until { screen.floatWindow != null && !screen.playBind.clLoading.isShown }
        val token = screen.serverToken!!.getServiceTokenStr() // the master's own token replaces its list token
        assertEquals("group connect VM010005 [$token, st-VM010002]", MultiSdk.received.single())
        screen.findViewById<View>(R.id.ivNavBack).performClick()
        assertEquals(listOf("key 0 4", "key 1 4"), MultiSdk.received.drop(1))
        // The menu pauses the sync; opened again it shows the sync paused, and resumes it.
        val menu = { screen.supportFragmentManager.findFragmentByTag("phone-menu") as app.ui.NorriNiaMenuDialogFragment? }
        val sync = { until { menu()?.view != null }; menu()!!.binding }
        StandInRun.tap(screen.floatWindow!!.contentView)
        assertEquals("同步中", sync().tvGroupControlSync.text.toString())
        StandInRun.tap(sync().llGroupControlSync)
        StandInRun.tap(sync().clClose)
        until { menu() == null }
        Thread.sleep(550) // the menu button takes one tap in 500 ms
        StandInRun.tap(screen.floatWindow!!.contentView)
        assertEquals("已暂停同步", sync().tvGroupControlSync.text.toString())
        StandInRun.tap(sync().llGroupControlSync)
        assertEquals("同步中", sync().tvGroupControlSync.text.toString())
        assertEquals(listOf("config [VM010002] {commandEnabled=false}", "config [VM010002] {commandEnabled=true}"), MultiSdk.received.drop(3))
    }

    @Test
    fun c5TheNavigationKeysReachThePhone() {
        val screen = stream()
        playing(screen)
        for (id in listOf(R.id.ivNavBack, R.id.ivNavHome, R.id.ivNavMenu)) screen.findViewById<View>(id).performClick()
        assertEquals(listOf("key KEY_BACK", "key KEY_HOME", "key KEY_MENU"), HmcpVideoView.received.filter { it.startsWith("key") })
    }

    @Test
    fun c6ClipboardTextIsPastedIntoThePhone() {
        val screen = stream()
        playing(screen)
        screen.dispatch(MenuAction.MenuItemAction(MenuNorriNiaBean.PHONE_MENU_CLIP))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvPositive).performClick() // 添加
        shadowOf(Looper.getMainLooper()).idle()
        val row = dialog.findViewById<RecyclerView>(R.id.rvClipboard).getChildAt(0)
        row.findViewById<EditText>(R.id.etContent).setText("你好云手机")
        row.findViewById<View>(R.id.ivCopy).performClick()
        assertTrue(HmcpVideoView.received.any { it.startsWith("message CLIPBOARD_TYPE") && it.contains("你好云手机") })
    }

    @Test
    fun c7c10TheResolutionChangesAndARestartReachesTheServer() {
        val screen = stream()
        playing(screen)
        screen.dispatch(MenuAction.SwitchResolutionAction(MenuTxtCheckBean("高清", "3")))
        assertEquals("resolution 3", HmcpVideoView.received.last())
        val before = server.state.phones.first { it.instanceCode == "VM010001" }.restarts
        screen.dispatch(MenuAction.MenuItemAction(MenuNorriNiaBean.PHONE_MENU_RESTART))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        until { server.state.phones.first { it.instanceCode == "VM010001" }.restarts == before + 1 }
    }
}
