/*
 * Counts down from times to 1, calling block on the main dispatcher for each tick with delay
 * milliseconds between ticks, then calls block(0).
 */
package app.phone2

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun countDown(
    times: Int,
    delay: Long,
    block: (Long) -> Unit
) {

    withContext(Dispatchers.IO) {

        // For times = 3, block receives 3, 2, 1 and then 0; if times is zero or negative, only
        // block(0) runs.
        repeat(times) { index ->
            val leftSecond = (times - index).toLong()

            try {

                withContext(Dispatchers.Main) {
                    block(leftSecond)
                }
            } catch (e: IOException) {
                // an I/O failure only skips this tick
            }

            delay(delay)
        }


        withContext(Dispatchers.Main) {
            block(0L)
        }
    }
}
