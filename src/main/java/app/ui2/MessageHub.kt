/*
 * A shared registry of weakly held message listeners, with a lock that guards the list and a
 * handler that delivers on the main thread.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import com.drake.net.scope.AndroidScope
import java.lang.ref.WeakReference

object MessageHub {
    /**
     * The list itself is not synchronized, so every access has to hold lock.
     */
    val listeners = mutableListOf<WeakReference<Listener>>()
    val lock = Any()
    val mainHandler = Handler(Looper.getMainLooper())
    var scope: AndroidScope? = null

    fun interface Listener {
        fun onMessage(data: String)
    }

}
