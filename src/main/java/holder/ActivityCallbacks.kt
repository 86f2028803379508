package holder

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activity in the foreground (Toaster's ActivityStack), registered once by BasicApp.
 */
class ActivityCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    /** The activity resumed last, until it is paused. */
    var foregroundActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        foregroundActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (foregroundActivity === activity) foregroundActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (foregroundActivity === activity) foregroundActivity = null
    }

    companion object {
        private val instance = ActivityCallbacks()

        @JvmStatic
        fun getInstance(): ActivityCallbacks = instance
    }
}
