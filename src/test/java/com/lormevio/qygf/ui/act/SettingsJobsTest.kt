package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.avatar.AvatarSelectCallback
import app.picker.BirthPickerDialog
import app.ui.AvatarPickerDialog
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.lormevio.qygf.ui.act.mine.MineModifyMsgActivity
import com.lormevio.qygf.ui.act.setting.*
import com.lormevio.qygf.utils.helper.AccountSwitchHelper
import com.sjyaz.qygf.R
import common.StringUtils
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import server.State

/** The settings, account security and profile jobs T1-T13 through their screens against the stand-in server, and the error codes they rest on. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    companion object {
        private val server get() = StandInRun.server

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
    }

    private val st get() = server.state
    private var me = 0

    /** Nothing this test opened or asked reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Before
    fun signIn() {
        freshInstall()
        me = StandInRun.signIn()
    }

    /** A tap past the screens' 500 ms double-tap guard. */
    private fun tap(view: View) = StandInRun.tap(view.also { Thread.sleep(550) })

    /** The screen the last one started. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return open(type, intent)
    }

    private fun dialogButton(id: Int): View {
        until { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog().findViewById(id)
    }


    /** Signs in and saves the account with its session's refresh token, as a login does. */
    private fun signInSaved(phone: String) {
        val s = st.sessions.getValue(StandInRun.signIn(phone).let { StringUtils.loginInfo!!.accessToken })
        StringUtils.updateAccount(LoginInfo(accessToken = s.accessToken, refreshToken = s.refreshToken, userId = s.userId), StringUtils.userInfo!!)
        AccountSwitchHelper.saveAccount(StringUtils.loginInfo, StringUtils.userInfo)
    }

    @Test
    fun t1t2SettingsOpenAndLogOutEndsTheSession() {
        val token = StringUtils.loginInfo!!.accessToken
        val screen = open(MineSettingActivity::class.java)
        assertEquals(View.GONE, screen.mViewBind.clMshPush.visibility) // the official channel hides push and recommendation
        tap(screen.mViewBind.tvLogout)
        tap(dialogButton(R.id.tvPositive)) // 取消 keeps the session
        assertTrue(st.sessions.containsKey(token))
        tap(screen.mViewBind.tvLogout)
        tap(dialogButton(R.id.tvNegative))
        until { !st.sessions.containsKey(token) && StringUtils.loginInfo == null }
        assertEquals(LoginOneKeyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun t3SwitchToASavedAccountRefreshesItsTokenAndARemovedOneGoes() {
        signInSaved("13900139000")
        signInSaved("13800138000")
        val screen = open(AccountSwitchActivity::class.java)
        val friendRefresh = AccountSwitchHelper.getAccounts().first { it.userId == "10002" }.refreshToken
        tap(row(screen.mViewBind.llAccounts, "13900139000"))
        until { StringUtils.uid() == "10002" }
        assertTrue(st.sessions.values.none { it.refreshToken == friendRefresh }) // the old session ended, a new one saved
        assertFalse(AccountSwitchHelper.getAccounts().first { it.userId == "10002" }.refreshToken == friendRefresh)
        assertTrue(st.sessions.containsKey(StringUtils.loginInfo!!.accessToken))
        // The first account's session was signed out meanwhile: its refresh token answers 4001, the current one stays.
        val mine = AccountSwitchHelper.getAccounts().first { it.userId == "$me" }.refreshToken
        st.sessions.values.removeIf { it.refreshToken == mine }
        tap(row(screen.mViewBind.llAccounts, "13800138000"))
        until { ShadowToast.getTextOfLatestToast()?.startsWith("切换身份失败") == true }
        assertEquals("10002", StringUtils.uid())
        tap(screen.mViewBind.llAccounts.getChildAt(1).findViewById(R.id.ivDelete))
        tap(dialogButton(R.id.tvPositive))
        assertEquals(listOf("10002"), AccountSwitchHelper.getAccounts().map { it.userId })
    }

    @Test
    fun t4t5PushAndRecommendSwitchesOnTheOthersChannel() {
        System.setProperty("qygf.channel", "OTHERS")
        try {
            val screen = open(MineSettingActivity::class.java)
            assertEquals(View.VISIBLE, screen.mViewBind.clMshPush.visibility)
            StandInRun.touch(screen.mViewBind.sbToggle)
            until { st.notifyStatus[me] == "1" && ShadowToast.getTextOfLatestToast() == "开启成功" }
            StandInRun.touch(screen.mViewBind.sbToggle)
            until { st.notifyStatus[me] == "0" && ShadowToast.getTextOfLatestToast() == "关闭成功" }
            // The server out of reach for this update: the switch goes back to off and says so.
            val host = com.drake.net.NetConfig.host
            com.drake.net.NetConfig.host = "http://127.0.0.1:1/" // nowhere, as the pom's default server
            try {
                StandInRun.touch(screen.mViewBind.sbToggle)
                until { ShadowToast.getTextOfLatestToast() == "操作失败" && !screen.mViewBind.sbToggle.isChecked }
            } finally {
                com.drake.net.NetConfig.host = host
            }
            StandInRun.answered() // and no second update follows the switch going back
            assertEquals(listOf(false, "0", "操作失败"), listOf(screen.mViewBind.sbToggle.isChecked, st.notifyStatus[me], ShadowToast.getTextOfLatestToast()))
            val was = screen.mViewBind.sbRecommendToggle.isChecked
            StandInRun.touch(screen.mViewBind.sbRecommendToggle)
            assertEquals(if (was) "0" else "1", app.ui2.SharedPrefs.getInstance().preferences.getString("params_config_recommend", null))
        } finally {
            System.clearProperty("qygf.channel")
        }
    }

    @Test
    fun t6t7RealNameIsCheckedThenStoredAndAboutShowsTheVersion() {
        val cert = open(CertificationActivity::class.java)
        cert.mViewBind.etName.setText("王五")
        cert.mViewBind.etIdCard.setText("12345")
        tap(cert.mViewBind.tvSubmit) // a malformed number sends nothing
        cert.mViewBind.etIdCard.setText("11010519800101002X")
        tap(cert.mViewBind.tvSubmit)
        until { cert.isFinishing }
        assertEquals("11010519800101002X", st.certifications[me]!![1])
        assertTrue(StringUtils.userInfo!!.identityFlag)
        assertEquals("当前版本：v1.0.0", open(SettingAboutUsActivity::class.java).mViewBind.tvVersionName.text.toString())
        st.certifications.remove(me)
    }

    @Test
    fun t8t9PhoneChangeWithBothCodesAndPasswordChange() {
        val friend = st.users.getValue(10002)
        StandInRun.signIn("13900139000")
        val input = open(SettingPhoneInputActivity::class.java, Intent().putExtra("params_key_is_new", false))
        input.mViewBind.etPhone.setText("13900139001")
        tap(input.mViewBind.tvNext)
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast())
        input.mViewBind.etPhone.setText("13900139000")
        tap(input.mViewBind.tvNext)
        until { input.isFinishing }
        val old = next(input, SettingCodeVerifyActivity::class.java)
        old.mViewBind.verifyCode.setText(server.codeFor("13900139000"))
        tap(old.mViewBind.tvNext)
        until { old.isFinishing }
        val newInput = next(old, SettingPhoneInputActivity::class.java)
        newInput.mViewBind.etPhone.setText("13500135000")
        tap(newInput.mViewBind.tvNext)
        until { newInput.isFinishing }
        val bind = next(newInput, SettingCodeVerifyActivity::class.java)
        bind.mViewBind.verifyCode.setText(server.codeFor("13500135000"))
        tap(bind.mViewBind.tvNext)
        until { bind.isFinishing }
        assertEquals("13500135000", friend.phone)
        assertEquals("13500135000", StringUtils.userInfo!!.phone)

        val verify = open(SettingModifyPwdVerifyActivity::class.java)
        tap(verify.mViewBind.tvGetCode)
        until { server.codeFor("13500135000") != null }
        verify.mViewBind.etCode.setText(server.codeFor("13500135000"))
        tap(verify.mViewBind.tvNext)
        until { verify.isFinishing }
        val pwd = next(verify, SettingModifyPwdActivity::class.java)
        pwd.mViewBind.etPwd.setText("new12345")
        pwd.mViewBind.etPwd2.setText("new12346")
        tap(pwd.mViewBind.tvConfirm)
        assertEquals(pwd.getString(R.string.error_pwd_not_same), pwd.mViewBind.tvPwdTip2.text.toString())
        pwd.mViewBind.etPwd2.setText("new12345")
        tap(pwd.mViewBind.tvConfirm)
        until { pwd.isFinishing }
        assertEquals("new12345", friend.password)
        friend.phone = "13900139000"
        friend.password = "abc12345"
    }

    @Test
    fun t10OtherDeviceSignedOut() {
        val list = open(SettingDeviceManageActivity::class.java)
        until { list.mViewBind.rvList.adapter?.itemCount == st.sessions.values.count { it.userId == me } }
        val other = st.devices.entries.first { it.value[0] == "HUAWEI" }.key
        tap(row(list.mViewBind.rvList, "HUAWEI-P40 Pro"))
        val detail = next(list, SettingDeviceManageDetailActivity::class.java)
        tap(detail.mViewBind.tvDelete)
        tap(dialogButton(R.id.tvNegative))
        assertTrue(st.sessions.containsKey(other))
        tap(detail.mViewBind.tvDelete)
        tap(dialogButton(R.id.tvPositive))
        until { detail.isFinishing }
        assertFalse(st.sessions.containsKey(other))
        assertEquals(View.GONE, open(SettingDeviceManageDetailActivity::class.java, Intent().putExtra("info",
            "{\"accessCode\":\"${StringUtils.loginInfo!!.accessToken}\"}")).mViewBind.tvDelete.visibility) // not this device
    }

    @Test
    fun t11t12DeletionIsAppliedForWithTheCodeThenCancelled() {
        val confirm = open(SettingLogoffConfirmActivity::class.java)
        tap(confirm.mViewBind.tvNext)
        assertEquals("请先勾选同意后再操作", ShadowToast.getTextOfLatestToast())
        tap(confirm.mViewBind.ivLogoffAgreement)
        tap(confirm.mViewBind.tvNext)
        until { confirm.isFinishing }
        val code = next(confirm, SettingLogoffCodeVerifyActivity::class.java)
        code.mViewBind.verifyCode.setText("000000")
        tap(code.mViewBind.tvNext)
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        code.mViewBind.verifyCode.setText(server.codeFor("13800138000"))
        tap(code.mViewBind.tvNext)
        until { code.isFinishing }
        assertTrue(me in st.logoffPending)
        val pending = next(code, SettingLogoffSuccessActivity::class.java)
        tap(pending.mViewBind.tvCancel)
        until { pending.isFinishing }
        assertFalse(me in st.logoffPending)
        tap(open(SettingLogoffSuccessActivity::class.java).mViewBind.tvCancel) // nothing pending any more
        until { ShadowToast.getTextOfLatestToast() == "没有待撤销的注销申请" }
    }

    @Test
    fun t11TheLogoffCodeSentAgainIsALogoffCode() {
        val confirm = open(SettingLogoffConfirmActivity::class.java)
        tap(confirm.mViewBind.ivLogoffAgreement)
        tap(confirm.mViewBind.tvNext)
        until { confirm.isFinishing }
        val screen = next(confirm, SettingLogoffCodeVerifyActivity::class.java)
        val first = st.codes["13800138000"]
        val again = screen.mViewBind.tvCodeStatue
        val end = System.currentTimeMillis() + 120_000 // the 59 s countdown ticks in real time, each tick through the main looper
        while (!again.isEnabled && System.currentTimeMillis() < end) { until { true }; Thread.sleep(50) }
        assertTrue(again.isEnabled)
        tap(again)
        until { st.codes["13800138000"] !== first }
        assertEquals("logoff", st.codes["13800138000"]!!.action)
    }

    @Test
    fun t13ProfileNicknameSexBirthdayAvatarAndAPickedPicture() {
        val screen = open(MineModifyMsgActivity::class.java)
        until { screen.avatarList != null }
        screen.mViewBind.etName.setText("小云")
        tap(screen.mViewBind.tvSex)
        tap(dialogButton(R.id.tvMale))
        tap(dialogButton(R.id.tvConfirm))
        tap(screen.mViewBind.tvBirth)
        val date = screen.supportFragmentManager.findFragmentByTag("date") as BirthPickerDialog
        tap(date.binding.tvConfirm)
        tap(screen.mViewBind.ivAvatar)
        val avatars = screen.supportFragmentManager.findFragmentByTag("avatar") as AvatarPickerDialog
        until { avatars.binding.rvList.childCount == 8 }
        tap(avatars.binding.rvList.getChildAt(2).findViewById(R.id.ivIcon))
        tap(avatars.binding.tvConfirm)
        tap(screen.mViewBind.tvSubmit)
        until { screen.isFinishing }
        val u = st.users.getValue(me)
        assertEquals(listOf("小云", "1", java.time.LocalDate.now().toString(), server.baseUrl() + "static/avatar_3.png"), listOf(u.nickname, u.sex, u.birthday, u.headImg))
        // A picture picked from the gallery is uploaded and waits for review; a non-picture is refused.
        val picture = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10)) }
        System.setProperty("qygf.channel", "OTHERS") // the channel that offers a custom avatar
        val opened = StandInRun.build(MineModifyMsgActivity::class.java).setup()
        val profile = opened.get()
        AvatarSelectCallback(profile).onAvatarUploaded(File.createTempFile("notes", ".txt").apply { writeText("x") }.path)
        until { ShadowToast.getTextOfLatestToast() == "仅支持PNG或JPG图片" && profile.avatarList != null }
        tap(profile.mViewBind.ivAvatar)
        val sheet = { profile.supportFragmentManager.findFragmentByTag("avatar") as AvatarPickerDialog? }
        tap(sheet()!!.binding.ivAvatarSelect) // the gallery opens over the profile screen, which stops
        opened.pause().stop()
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = picture.path }))
        System.clearProperty("qygf.channel")
        until { st.avatarsInReview[me] != null && ShadowToast.getTextOfLatestToast() == "头像已提交审核" && sheet() == null }
        assertTrue(st.images[st.avatarsInReview[me]]!!.contentEquals(picture.readBytes()))
        st.avatarsInReview.remove(me)
    }

    @Test
    fun errorCodesExpiredTokenBanAndRealName() {
        // 4004: the token a refresh replaced sends the user back to login.
        val token = StringUtils.loginInfo!!.accessToken
        st.sessions.remove(token)
        st.expiredTokens.add(token)
        val mine = open(SettingDeviceManageActivity::class.java)
        until { StringUtils.loginInfo == null }
        assertEquals(LoginOneKeyActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
        // 4006: the ban dialog counts down; 我知道了 clears the account.
        StandInRun.endAll() // the screens of the part before and their requests, sent without a token, end first
        me = StandInRun.signIn()
        st.bans[me] = State.Ban().apply { days = 3; endsAt = System.currentTimeMillis() + 3 * 86_400_000L; reason = "违规使用外挂" }
        open(SettingDeviceManageActivity::class.java)
        val content = dialogButton(R.id.tvContent) as TextView
        until { content.text.startsWith("您的账号因违规使用外挂已被封禁3天，距离解封还有：02 天 23 时") }
        tap(dialogButton(R.id.tvConfirm))
        assertEquals(null, StringUtils.loginInfo)
        st.bans.remove(me)
        // 4005: an account that must verify its real name is sent to the verification screen.
        StandInRun.endAll()
        StandInRun.signIn("13722220000")
        val list = open(SettingDeviceManageActivity::class.java)
        until { ShadowToast.getTextOfLatestToast() == "根据相关规定，请先完成实名认证" }
        assertEquals(CertificationActivity::class.java.name, shadowOf(list.application).nextStartedActivity.component!!.className)
    }
}
