// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a scope that shows NetConfig.dialogFactory's dialog while its block runs.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel

/** Cancelling the dialog cancels the scope; the scope ends with [lifecycleOwner]'s destruction. */
internal class DialogCoroutineScope(
    private val activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    dispatcher: CoroutineDispatcher,
) : NetCoroutineScope(lifecycleOwner, dispatcher) {

    private var dialog: Dialog? = null

    override fun onStart() {
        if (activity.isFinishing || activity.isDestroyed) return
        val shown = NetConfig.dialogFactory.onCreate(activity)
        shown.setOnCancelListener { cancel() }
        shown.show()
        dialog = shown
    }

    override fun onEnd(cause: Throwable?) {
        val shown = dialog ?: return
        dialog = null
        if (shown.isShowing && !activity.isDestroyed) {
            try {
                shown.dismiss()
            } catch (_: IllegalArgumentException) {
                // the window went away with the activity
            }
        }
    }
}
