/*
 * Shared state that hands message to callback, with a handler bound to the main looper.
 */
package app.helper

import android.os.Handler
import android.os.Looper

object UpdateNotifier {
    var sdkReady: Boolean = false
    var callback: ((oaid: String) -> Unit)? = null
    var message: String = ""
    var loaded: Boolean = false
    var notified: Boolean = false
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Delivers message at most once; with no callback set, notified stays false so a later call
     * can still deliver.
     */
    fun notifyCallback() {
        if (notified.not()) {
            val callback = callback
            if (callback != null) {
                notified = true
                callback.invoke(message)
            }
        }

    }
}
