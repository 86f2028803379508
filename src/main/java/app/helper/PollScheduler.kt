/*
 * Runs one auto-poll cycle. It waits 15 s after a resume refresh, or 30 s otherwise, plus random
 * jitter, then refreshes only if the coordinator is still resumed.
 */
package app.helper

import com.lormevio.qygf.utils.helper.PhoneListRefreshCoordinator
import kotlinx.coroutines.delay
import kotlin.random.Random

object PollScheduler {
    suspend fun run(coordinator: PhoneListRefreshCoordinator) {
        val baseInterval = if (coordinator.hasRefreshedOnResume) {
            15_000L
        } else {
            30_000L
        }

        // The upper bound is exclusive, so jitter spans 0–3000 ms; for example, 15000 + 1200 waits
        // 16.2 s.
        val jitter = Random.nextLong(0, 3001)  // 0–3s 随机抖动
        delay(baseInterval + jitter)

        if (coordinator.isResumed) {
            coordinator.refresh(
                RefreshReason.AUTO_POLL,
            )
        }
    }
}
