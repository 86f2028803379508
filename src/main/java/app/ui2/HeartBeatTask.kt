/*
 * Polls the heartbeat endpoint in a loop, one request about every minute. Each response whose type
 * is not -1 is turned back into JSON and posted to the main thread. There it is sent to every
 * MessageHub listener that is still alive, while MessageHub.lock is held.
 */
package app.ui2

import android.util.Log
import com.drake.net.Post
import com.lormevio.qygf.bean.res.HeartBeatRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object HeartBeatTask {

    /**
     * Suspends for as long as the loop runs, and issues each request in the given scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            // A failed request or conversion is printed, and the loop goes on to the next round.
            try {
                val res: HeartBeatRes? = scope.Post<HeartBeatRes>("index/heartbeat").await()
                Log.d("JZVD", "res = $res")
                // A null response sends nothing to the listeners.
                res?.let {
                    if (it.type != -1) {
                        val json = GsonUtil.toJson(it)
                        // Hand the heartbeat payload to the listeners on the main thread
                        MessageHub.mainHandler.post {
                            // Holding the hub lock keeps list changes made under the same lock
                            // from interleaving; collected references are skipped.
                            synchronized(MessageHub.lock) {
                                MessageHub.listeners.forEach { listenerRef -> listenerRef.get()?.onMessage(json) }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The wait follows every round, success or failure, so requests start at least 60
            // seconds apart.
            delay(60_000)
        }
    }

}
