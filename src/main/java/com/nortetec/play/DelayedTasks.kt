package com.nortetec.play

import app.helper.UpdateNotifier

/** Work that PermissionActivity posts with a delay. */
object DelayedTasks {
    /** Delivers the activation callback even though the OAID SDK has not answered in time. */
    @JvmField
    val delayedRunnable = Runnable { UpdateNotifier.notifyCallback() }
}
