package com.lormevio.qygf.ui.act

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.checklink.ConfigStore
import app.helper.FileUploadOssHelper
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import com.drake.brv.utils.models
import com.drake.net.NetConfig
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.databinding.ActivityPhoneSettingBinding
import com.lormevio.qygf.ui.act.StandInRun.confirmDialog
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.ui.act.setting.PhoneConfigActivity
import com.lormevio.qygf.ui.act.setting.PhonePermissionDetailActivity
import com.lormevio.qygf.ui.act.setting.PhoneSettingActivity
import com.sjyaz.qygf.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The files, cloud space and cloud-phone settings jobs P33-P39 through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FileJobsTest {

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
        FileUploadOssHelper.ossClient = null // made again at this class's server
        FileUploadOssHelper.uploadTasks.clear() // and no upload of a test before is queued
    }

    private fun files() = server.state.cloudFiles.filter { it.userId == 10001 }.map { it.name }

    /** Picks these pictures on the upload screen and uploads them on mobile data (使用流量上传): they are queued. */
    private fun uploadPictures(vararg names: String) {
        val screen = open(PhoneFileUploadActivity::class.java) // 图片, the first tab
        val pictures = { screen.supportFragmentManager.fragments.filterIsInstance<app.ui.PhoneUploadImageFragment>().single() }
        until { runCatching { pictures().binding.llUpload.hasOnClickListeners() }.getOrDefault(false) }
        val config = com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig
        names.forEachIndexed { i, name ->
            val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(2048 + i) { (it * 7 + i).toByte() }) }
            val pick = com.luck.picture.lib.entity.LocalMedia().apply { realPath = file.path; fileName = name; size = file.length() }
            if (!config.onSelectFilterListener.onSelectFilter(pick)) config.selectedResult.add(pick) // the picker's pick
        }
        tap(pictures().binding.llUpload)
        confirmDialog()
        assertEquals(names.toList(), FileUploadOssHelper.uploadTasks.map { it.uploadFileName })
    }


    @Test
    fun p33TheCloudSpaceListsTheFilesAndUsageAndDeletesTheChosenOnes() {
        val screen = open(CloudSpaceActivity::class.java)
        val list = { screen.fragments[0].binding.rvList }
        until { StandInRun.clickable(list(), "风景.jpg") != null && StandInRun.hasText(list(), "计算器") }
        val used = { server.state.cloudFiles.filter { it.userId == 10001 }.sumOf { it.size } / 1024 }
        assertEquals("${used()}KB/1GB", screen.mViewBind.tvSpace.text.toString())
        tap(screen.mViewBind.tvManage)
        assertFalse(screen.mViewBind.tvDelete.isEnabled) // nothing chosen: no delete
        tap(row(list(), "风景.jpg"))
        tap(screen.mViewBind.tvDelete)
        confirmDialog()
        until { "风景.jpg" !in files() && screen.mViewBind.tvSpace.text.toString() == "${used()}KB/1GB" }
        assertTrue("计算器" in files())
    }

    @Test
    fun p34AnAppOfThisPhoneIsUploadedToTheCloudSpace() {
        val app = RuntimeEnvironment.getApplication()
        val apk = java.io.File(app.cacheDir, "game.apk").apply { writeBytes(ByteArray(300 * 1024) { (it * 31).toByte() }) }
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.example.game"
            versionName = "1.2.0"
            applicationInfo = android.content.pm.ApplicationInfo().apply {
                packageName = "com.example.game"; sourceDir = apk.path; nonLocalizedLabel = "小游戏"
            }
        })
        val screen = open(PhoneFileUploadActivity::class.java)
        screen.mViewBind.viewPager.currentItem = 1 // 应用 (the channel puts 图片 first)
        val apps = { screen.supportFragmentManager.fragments.filterIsInstance<app.ui.PhoneUploadFragment>().single().binding }
        until { runCatching { StandInRun.clickable(apps().rvList, "小游戏") != null }.getOrDefault(false) }
        tap(row(apps().rvList, "小游戏"))
        tap(apps().tvUpload)
        confirmDialog() // on mobile data: 使用流量上传
        open(CLoudSpacePhoneFileUploadActivity::class.java) // the transfer list that the upload opens runs the queue
        until { "小游戏" in files() }
        val record = server.state.cloudFiles.first { it.name == "小游戏" }
        assertEquals("1", record.type)
        assertEquals("com.example.game", record.pkg)
        assertEquals(record.size, server.state.objects.getValue("ppysj/" + record.path.substringAfter(".example/")).size.toLong())
    }

    @Test
    fun p34PicturesAreUploadedOnMobileDataBy使用流量上传() {
        val picture = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(ByteArray(2048)) }
        val screen = open(PhoneFileUploadActivity::class.java) // 图片, the first tab
        val pictures = { screen.supportFragmentManager.fragments.filterIsInstance<app.ui.PhoneUploadImageFragment>().single() }
        until { runCatching { pictures().binding.llUpload.hasOnClickListeners() }.getOrDefault(false) }
        val pick = com.luck.picture.lib.entity.LocalMedia().apply { realPath = picture.path; fileName = "photo.jpg"; size = picture.length() }
        val config = com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig
        if (!config.onSelectFilterListener.onSelectFilter(pick)) config.selectedResult.add(pick) // the picker's pick
        tap(pictures().binding.llUpload)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val use = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvPositive)
        assertEquals("使用流量上传", use.text.toString()) // on mobile data
        tap(use)
        assertTrue(FileUploadOssHelper.uploadTasks.any { it.getFilePath() == picture.path })
        assertEquals(CLoudSpacePhoneFileUploadActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun p34AnUploadWithoutItsAuthorisationShowsPausedAndTheNextGoesUp() {
        uploadPictures("first.jpg", "second.jpg")
        val client = NetConfig.okHttpClient
        var refused = false // the first request for the upload authorisation meets no network
        NetConfig.okHttpClient = client.newBuilder().addInterceptor { chain ->
            if (!refused && chain.request().url.encodedPath.endsWith("upload/get-upload-data")) { refused = true; throw java.io.IOException("网络不可用") }
            chain.proceed(chain.request())
        }.build()
        try {
            val list = open(CLoudSpacePhoneFileUploadActivity::class.java).mViewBind.rvList // runs the queue
            until { "second.jpg" in files() }
            val status = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { StandInRun.hasText(it, name) }
                ?.findViewById<TextView>(R.id.tvUploadStatus)?.text?.toString() }
            until { status("first.jpg") == "已暂停" }
            assertFalse("first.jpg" in files())
        } finally {
            NetConfig.okHttpClient = client
        }
    }

    @Test
    fun p35ACloudSpaceAppIsInstalledOnTheChosenPhones() {
        val record = CloudSpaceFileRecord(id = "1", fileName = "计算器", fileType = "1", filePackageName = "com.example.calculator",
            filePath = server.state.cloudFiles.first { it.name == "计算器" }.path, fileMd5 = "x")
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudSpacePhoneManagerActivity::class.java).putExtra("record", GsonUtil.toJson(record))
        val screen = open(CloudSpacePhoneManagerActivity::class.java, intent)
        until { StandInRun.clickable(screen.mViewBind.rvList, "云手机4") != null }
        tap(screen.mViewBind.tvInstall)
        assertEquals("请先选择设备!", ShadowToast.getTextOfLatestToast())
        tap(row(screen.mViewBind.rvList, "云手机4"))
        Thread.sleep(550) // the button takes one tap in 500 ms
        tap(screen.mViewBind.tvInstall)
        until { "com.example.calculator" in server.state.phones.first { it.id == 2005 }.apps }
        until { StandInRun.hasText(screen.mViewBind.rvList, "安装成功") }
        assertFalse("com.example.calculator" in server.state.phones.first { it.id == 2001 }.apps)
    }

    @Test
    fun p35PhonesSortedByNameGoByTheirNumbers() {
        val (tenth, ninth) = server.state.phones.filter { it.id == 2001 || it.id == 2002 } // the server lists 2001 first
        tenth.name = "组1-手机10"
        ninth.name = "组1-手机9"
        try {
            val screen = open(CloudSpacePhoneManagerActivity::class.java)
            val names = { screen.mViewBind.rvList.models.orEmpty().map { (it as com.lormevio.qygf.bean.res.PhoneInstance).userInstanceName } }
            until { names().size == 5 }
            tap(screen.mTitleBind.llRightRoot.getChildAt(1)) // the sort menu
            val menu = { screen.supportFragmentManager.findFragmentByTag("PopupMenu_1") as app.ui.PopupMenuDialog? }
            until { menu()?.let { StandInRun.clickable(it.binding.rvList, "设备名称升序") } != null }
            tap(row(menu()!!.binding.rvList, "设备名称升序"))
            until { names().firstOrNull() == "挂机号" }
            assertEquals(listOf("挂机号", "云手机3", "云手机4", "组1-手机9", "组1-手机10"), names())
        } finally {
            tenth.name = "云手机1"
            ninth.name = "云手机2"
        }
    }

    @Test
    fun p35TheSortMenuShowingWhenTheScreenIsMadeAgainCloses() {
        val made = StandInRun.build(CloudSpacePhoneManagerActivity::class.java).setup()
        val phones = { made.get().mViewBind.rvList.models.orEmpty().size }
        until { phones() == 5 }
        tap(made.get().mTitleBind.llRightRoot.getChildAt(1)) // the sort menu
        val menu = { made.get().supportFragmentManager.findFragmentByTag("PopupMenu_1") as app.ui.PopupMenuDialog? }
        until { menu()?.let { StandInRun.clickable(it.binding.rvList, "设备名称升序") } != null }
        made.recreate() // the phone turned: the screen is made again from its saved state
        until { menu() == null && phones() == 5 }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun p37p39TheSettingsAreKeptOnThisPhone() {
        val settings = open(PhoneSettingActivity::class.java)
        val switch = (settings.mViewBind as ActivityPhoneSettingBinding).sbSwitchConnectModel
        StandInRun.touch(switch)
        until { SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_switch_protocol_model", false) }
        val net = open(PhoneConfigActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PhoneConfigActivity::class.java)
            .putExtra("params_phone_config", "params_phone_config_net"))
        tap(row(net.mViewBind.rvList, "3天内不显示"))
        assertTrue(SharedPrefs.getInstance().getString("params_phone_config_net").startsWith("3@"))
        assertFalse(ConfigStore.isMobileNetworkTipEnabled())
        val shot = open(PhoneConfigActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PhoneConfigActivity::class.java)
            .putExtra("params_phone_config", "params_phone_config_screen_shot"))
        tap(row(shot.mViewBind.rvList, "高清"))
        val again = open(PhoneSettingActivity::class.java).mViewBind as ActivityPhoneSettingBinding
        assertEquals("3天内不显示", again.tvPhoneNetStatus.text.toString())
        assertEquals("高清", again.tvPhoneScreenShotStatus.text.toString())
    }

    @Test
    fun p38ThePhonesThatMayUseTheCameraAreChosenTheSensorStartsOff() {
        val open = { type: String ->
            open(PhonePermissionDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PhonePermissionDetailActivity::class.java)
                .putExtra("params_phone_permission", type))
        }
        val camera = open("params_phone_permission_camera")
        until { StandInRun.clickable(camera.mViewBind.rvList, "云手机2") != null }
        assertEquals(5, ConfigStore.getSavedInstanceCodes("params_phone_permission_camera").size) // on for every phone at first
        tap(row(camera.mViewBind.rvList, "云手机2"))
        assertFalse("VM010002" in ConfigStore.getSavedInstanceCodes("params_phone_permission_camera"))
        assertTrue("VM010001" in ConfigStore.getSavedInstanceCodes("params_phone_permission_camera"))
        // Switched off for every phone, it stays off however often the screen is opened again.
        StandInRun.touch(camera.mViewBind.sbToggle)
        tap(camera.mViewBind.ivBack)
        repeat(2) {
            val again = open("params_phone_permission_camera")
            until { StandInRun.clickable(again.mViewBind.rvList, "云手机2") != null }
            assertFalse(again.mViewBind.sbToggle.isChecked)
            tap(again.mViewBind.ivBack)
        }
        assertTrue(ConfigStore.getSavedInstanceCodes("params_phone_permission_camera").isEmpty())
        val gravity = open("params_phone_permission_sensor_gravity")
        until { StandInRun.clickable(gravity.mViewBind.rvList, "云手机2") != null }
        assertFalse(gravity.mViewBind.sbToggle.isChecked)
        assertTrue(ConfigStore.getSavedInstanceCodes("params_phone_permission_sensor_gravity").isEmpty())
    }
}
