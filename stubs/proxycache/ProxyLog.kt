// Stand-in for AndroidVideoCache's logger (com.danikula:videocache, not served), written for this
// project from its caller (BasicApp warns through ProxyLog.logger): messages go to the Android log.
package proxycache

import android.util.Log

object ProxyLog {

    @JvmField
    val logger = Logger("ProxyCache")

    class Logger(private val tag: String) {
        fun warn(message: String) {
            Log.w(tag, message)
        }
    }
}
