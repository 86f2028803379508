package app.helper

import app.task.RefreshTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread every 15 s (StartTaskCoroutine) until RefreshTask.scope is
 * cancelled; a new loop replaces the one before.
 */
fun startRefreshLoop(block: () -> Unit) {
    RefreshTask.scope?.cancel()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    RefreshTask.scope = scope
    scope.launch { StartTaskCoroutine.run(block) }
}
