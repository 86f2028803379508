package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.PhoneAuthorizeFragment
import app.ui.PhoneAuthorizeManagerFragment
import app.ui.PhoneAuthorizeRecordFragment
import app.ui2.GsonUtil
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.StandInRun.confirmDialog
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.until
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
import server.State
import ui.base.fragment.BindingFragment

/** The authorisation jobs P20-P24 through their screens against the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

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

    private val st get() = server.state
    private val day = 86_400_000L
    private fun now() = System.currentTimeMillis()


    /** A live authorisation of the seed user's phone to the second user, made on the server. */
    private fun grant(code: String) = State.Grant().also {
        it.id = st.grants.size + 1
        it.ownerId = 10001
        it.toUserId = 10002
        it.instanceCode = code
        it.startsAt = now()
        it.expiresAt = now() + 5 * day
        st.grants.add(it)
    }

    /** The authorisation screen on one page (opened at the management page by authType, as the phone menu does). */
    private fun page(n: Int, authType: Int = -1): Any {
        val screen = open(PhoneAuthorizeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PhoneAuthorizeActivity::class.java).putExtra("authType", authType))
        screen.mViewBind.viewPager.setCurrentItem(n, false)
        until { (screen.fragments[n] as BindingFragment<*>).isBindingAvailable() }
        return screen.fragments[n]
    }

    /** The list row that shows this text (the innermost one). */
    private fun row(v: View, text: String): View? =
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }
            ?: v.takeIf { it.parent is RecyclerView && shows(it, text) }

    private fun shows(v: View, text: String): Boolean =
        v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) }

    private fun setDays(numView: View, days: String) = numView.findViewById<EditText>(R.id.tvNum).setText(days)

    @Test
    fun p20APickedPhoneIsAuthorisedToAnotherAccountForTheChosenDays() {
        st.authPasswords[10001] = "a12345"
        val f = page(0) as PhoneAuthorizeFragment
        val b = f.binding
        until { b.etVerifyCode.isShown }
        b.etAuthAccount.setText("13900139000")
        b.etVerifyCode.setText("a12345")
        tap(b.clPhoneSelect)
        val screen = f.requireActivity()
        val picked = listOf(PhoneInstance(instanceCode = "VM010001", userInstanceName = "云手机1"))
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("phoneList", GsonUtil.toJson(picked)))
        assertEquals("云手机1", b.tvName.text.toString())
        setDays(b.numView, "3")
        tap(b.tvConfirm)
        confirmDialog() // agrees to the authorisation terms
        until { screen.isFinishing }
        val g = st.grants.last()
        assertEquals(listOf("VM010001", 10002), listOf(g.instanceCode, g.toUserId))
        assertEquals(3 * day, g.expiresAt - g.startsAt)
    }

    @Test
    fun p21TheSecurityPasswordIsSetWithTheSmsCode() {
        st.authPasswords.remove(10001)
        val b = open(PhoneAuthorizePwdActivity::class.java).mViewBind
        tap(b.tvGetCode)
        // the app's answer, not only the server's: its toast comes before the one the mismatch gives
        until { st.codes["13800138000"]?.action == "authorize_password" && ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.success_msg_send) }
        b.etCode.setText(st.codes["13800138000"]!!.code)
        b.etPwd.setText("a12345")
        b.etPwd2.setText("a12346")
        tap(b.tvConfirm)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_pwd_not_same), ShadowToast.getTextOfLatestToast())
        b.etPwd2.setText("a12345")
        Thread.sleep(550) // the button takes one tap in 500 ms
        tap(b.tvConfirm)
        until { st.authPasswords[10001] == "a12345" }
    }

    @Test
    fun p22AnAuthorisationIGaveIsExtendedThenCancelled() {
        val g = grant("VM010004")
        val end = g.expiresAt
        val b = (page(1, authType = 0) as PhoneAuthorizeManagerFragment).binding
        val item = { until { row(b.rvList, "云手机3(VM010004)") != null }; row(b.rvList, "云手机3(VM010004)")!!.findViewById<View>(R.id.vBg) }
        tap(item())
        tap(b.tvAddTime)
        setDays(ShadowDialog.getLatestDialog().findViewById(R.id.numModifyInputView), "2")
        confirmDialog()
        until { g.expiresAt == end + 2 * day }
        until { ShadowToast.getTextOfLatestToast() == "操作成功" }
        StandInRun.answered() // the list reloads after the extension, its selection cleared
        Thread.sleep(550) // a row takes one tap in 500 ms
        tap(item())
        tap(b.tvCancel)
        confirmDialog()
        until { g.expiresAt <= now() && row(b.rvList, "云手机3(VM010004)") == null }
    }

    @Test
    fun p23ADeviceAuthorisedToMeIsReturned() {
        val g = grant("VM010002")
        freshInstall()
        StandInRun.signIn("13900139000")
        val b = (page(1, authType = 1) as PhoneAuthorizeManagerFragment).binding
        until { row(b.rvList, "云手机2(VM010002)") != null }
        tap(row(b.rvList, "云手机2(VM010002)")!!.findViewById(R.id.vBg))
        tap(b.tvReturn)
        confirmDialog()
        until { g.expiresAt <= now() && row(b.rvList, "云手机2(VM010002)") == null }
    }

    @Test
    fun p24TheRecordsShowLiveAndEndedAuthorisations() {
        val ended = grant("VM010004").also { it.expiresAt = now() }
        val live = grant("VM010004")
        val b = (page(2) as PhoneAuthorizeRecordFragment).binding
        val status = { g: State.Grant -> row(b.rvList, "单号：${g.id}")?.findViewById<TextView>(R.id.tvStatus)?.text?.toString() }
        until { status(ended) == "已归还" && status(live) == "授权中" }
        live.expiresAt = now()
    }

    @Test
    fun theSecurityPasswordAndTheDurationAreRequiredAndAWrongPasswordIsRefused() {
        st.authPasswords.remove(10001)
        val f = page(0) as PhoneAuthorizeFragment
        val b = f.binding
        until { b.tvSetPwd.isShown } // no password yet: only setting one is offered
        assertFalse(b.etVerifyCode.isShown)
        st.authPasswords[10001] = "a12345"
        b.stateLayout.refreshing()
        until { b.etVerifyCode.isShown }
        f.phoneInstances = mutableListOf(PhoneInstance(instanceCode = "VM010005"))
        b.etAuthAccount.setText("13900139000")
        b.etVerifyCode.setText("b12345")
        setDays(b.numView, "")
        assertFalse(b.tvConfirm.isEnabled)
        setDays(b.numView, "1")
        b.cbAgree.isChecked = true
        tap(b.tvConfirm)
        until { ShadowToast.getTextOfLatestToast() == "安全密码错误" }
        assertTrue(st.grants.none { it.instanceCode == "VM010005" })
    }

    @Test
    fun aPhoneWithUnderOneDayLeftCannotBePicked() {
        val p = st.phones.first { it.instanceCode == "VM010005" }
        val keep = p.expiresAt
        p.expiresAt = now() + day / 2
        try {
            val list = open(PhoneGroupMultiSelectActivity::class.java).mViewBind.rvGroups // scene 1, as P20 opens it
            until { row(list, "云手机4") != null }
            assertFalse(row(list, "云手机4")!!.isEnabled)
        } finally {
            p.expiresAt = keep
        }
    }
}
