package app.task

import kotlinx.coroutines.CoroutineScope

/** The scope of the background list refresh (startRefreshLoop); its screen cancels and clears it. */
object RefreshTask {
    var scope: CoroutineScope? = null
}
