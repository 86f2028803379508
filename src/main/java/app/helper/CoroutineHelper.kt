/*
 * Launches suspend blocks fire-and-forget on one shared Default-dispatcher scope and returns each
 * launched Job.
 */
package app.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CoroutineHelper {
    val scope = CoroutineScope(Dispatchers.Default)

    fun execute(
        block: suspend () -> Unit
    ) = scope.launch { block() }
}
