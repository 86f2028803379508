/*
 * Waits 2000 ms, then calls onRefresh; cancelling during the wait skips the call.
 */
package app.phone2

import kotlinx.coroutines.delay

object RefreshLaterTask {
    suspend fun run(onRefresh: () -> Unit) {
        delay(2000)
        onRefresh()
    }
}
