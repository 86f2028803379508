package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sjyaz.qygf.R
import org.robolectric.shadows.ShadowDialog
import android.view.MotionEvent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui2.SharedPrefs
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import common.StringUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import org.robolectric.android.controller.ActivityController

/** What the job tests share: the stand-in server, a fresh install, opening screens, waiting for requests. */
object StandInRun {
    lateinit var server: StandInServer

    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("qygf.server", server.baseUrl())
    }

    fun stopServer() {
        server.stop()
        System.setProperty("qygf.server", "http://127.0.0.1:1/") // back to nowhere, as the pom sets it
    }

    /**
     * The stores are singletons that outlive a test: each test starts as a fresh install, on which home's daily
     * sign-in prompt was already shown today (it would cover home; MineJobsTest shows it). What ran before is
     * ended first ([endAll]), so none of its answers reaches the new session.
     */
    fun freshInstall() {
        endAll()
        SharedPrefs.getInstance().preferences.edit().clear().putString("params_sign_in_showed_date", java.time.LocalDate.now().toString()).commit()
        StringUtils.loginInfo = null
        StringUtils.userInfo = null
    }

    /** Signs in on the server with the seed password, as the login screen does, and stores the session; the user id. */
    fun signIn(phone: String = "13800138000"): Int {
        val login = OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "login/password-login?phone=$phone&password=abc12345").post(FormBody.Builder().build()).build())
            .execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }
        val id = login.getInt("userId")
        StringUtils.updateAccount(LoginInfo(accessToken = login.getString("accessToken"), userId = id), UserInfo(id = "$id", phone = phone))
        return id
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** A screen's controller, kept so that [endAll] closes the screen. */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = build(type, intent).setup().get()

    /**
     * Ends what a test, or a part of one, opened, so that nothing of it reaches into what comes next: its screens
     * close as the system closes them (paused, stopped, destroyed, their windows removed), which cancels their
     * requests, and the requests still in flight are answered and handled now.
     */
    fun endAll() {
        opened.reversed().filter { !it.get().isDestroyed }.forEach { screen ->
            val state = (screen.get() as? LifecycleOwner)?.lifecycle?.currentState
            if (state?.isAtLeast(Lifecycle.State.RESUMED) != false) screen.pause()
            if (state?.isAtLeast(Lifecycle.State.STARTED) != false) screen.stop()
            screen.destroy()
            screen.get().window.peekDecorView()?.takeIf { it.isAttachedToWindow }?.let { screen.get().windowManager.removeViewImmediate(it) }
        }
        opened.clear()
        answered()
    }

    /**
     * Waits until the requests in flight are answered and the answers handled on the main looper. A request goes
     * from a coroutine on Dispatchers.IO or Default to OkHttp's dispatcher and back to one, which hands its answer to
     * the main looper; each hand-over is counted where it goes before it leaves, so the checks run in that order.
     */
    fun answered() = until {
        val calls = NetConfig.okHttpClient.dispatcher
        coroutinesQuiet() && calls.runningCallsCount() + calls.queuedCallsCount() == 0 && coroutinesQuiet() && shadowOf(Looper.getMainLooper()).isIdle
    }

    /** Whether no task runs or waits on Dispatchers.IO or Default: kotlinx's scheduler shows its workers and queues only in its text. */
    private fun coroutinesQuiet(): Boolean {
        val io = Class.forName("kotlinx.coroutines.scheduling.DefaultScheduler").getField("INSTANCE").get(null)
        val state = io.javaClass.superclass.getDeclaredField("coroutineScheduler").apply { isAccessible = true }.get(io).toString()
        val queues = Regex("running workers queues = \\[(.*?)]").find(state)!!.groupValues[1]
        return "CPU = 0, blocking = 0," in state && "global CPU queue size = 0, global blocking queue size = 0" in state &&
            "blocking tasks = 0" in state && queues.split(", ").all { it.isEmpty() || it.startsWith("0") }
    }

    /** Runs the main looper (its clock going on) until the condition holds, giving the requests time. */
    fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(60) // the server and the object store on their own threads: real time, which a loaded machine stretches
        }
        throw AssertionError("the screen did not get there; toast: " + ShadowToast.getTextOfLatestToast())
    }

    /** A finger's tap: pressed while it clicks, then the main looper runs. */
    fun tap(view: View) = view.also { it.isPressed = true; it.performClick(); it.isPressed = false; shadowOf(Looper.getMainLooper()).idle() }

    /** Confirms the showing dialog with a positive button, once it shows (a loading dialog may be the latest). */
    fun confirmDialog() {
        until { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tvPositive) != null } == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive))
    }

    /** A finger's tap on a SwitchButton (it reads touches, not clicks). */
    fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f, 0))
        until { true }
    }

    /** The innermost clickable view that shows this text (a row, or a row of a nested list). */
    fun row(view: View, text: String): View = clickable(view, text) ?: throw AssertionError("no row $text")

    fun clickable(view: View, text: String): View? {
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i), text)?.let { return it }
        return view.takeIf { it.hasOnClickListeners() && hasText(it, text) }
    }

    fun hasText(view: View, text: String): Boolean =
        view is TextView && view.text.toString() == text || view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
}
