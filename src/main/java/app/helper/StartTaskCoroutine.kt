/*
 * Runs the block on the main thread every 15 seconds, looping until the calling coroutine is
 * cancelled.
 */
package app.helper

import com.drake.net.utils.withMain
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

object StartTaskCoroutine {

    suspend fun run(block: () -> Unit){
        while (true) {
            delay(15.seconds)
            withMain { block() }
        }
    }
}
