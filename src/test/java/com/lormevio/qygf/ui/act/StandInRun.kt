package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ui2.SharedPrefs
import common.StringUtils
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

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

    /** The stores are singletons that outlive a test: each test starts as a fresh install. */
    fun freshInstall() {
        SharedPrefs.getInstance().preferences.edit().clear().commit()
        StringUtils.loginInfo = null
        StringUtils.userInfo = null
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Runs the main looper (its clock going on) until the condition holds, giving the requests time. */
    fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("the screen did not get there; toast: " + ShadowToast.getTextOfLatestToast())
    }
}
