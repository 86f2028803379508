package com.lormevio.qygf.ui.act

import android.content.Intent
import android.content.pm.PackageManager
import com.lormevio.qygf.basic.BasicApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start, as the start console does it: the manifest's launcher under the real BasicApp. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Nothing this test opened or asked reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Before
    fun freshInstall() = StandInRun.freshInstall()

    @Test
    fun launcherStartsAndAsksForThePrivacyTermsFirst() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BasicApp)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, PackageManager.MATCH_ALL).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)

        val splash = StandInRun.build(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, next.component?.className)
        StandInRun.build(PermissionActivity::class.java, next).setup()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the privacy dialog
    }
}
