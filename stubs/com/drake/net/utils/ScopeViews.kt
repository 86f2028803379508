// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// scopes that show their result on a StateLayout / PageRefreshLayout (com.drake.statelayout /
// com.drake.brv stand-ins).
package com.drake.net.utils

import android.view.View
import com.drake.brv.PageRefreshLayout
import com.drake.net.NetConfig
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.scope.ViewCoroutineScope
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] on the main thread; a failure shows the error view. On success the content is
 * shown unless the block switched the view itself (e.g. showEmpty()). Errors without catch go to
 * onStateError.
 */
fun StateLayout.scope(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    StateCoroutineScope(this).also { it.start(block) }

/**
 * Runs [block] on the main thread; it normally ends with addData. A failure shows the error (or
 * fails the load-more); a success without addData shows the content and ends the refresh. Errors
 * without catch go to onStateError.
 */
fun PageRefreshLayout.scope(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    PageCoroutineScope(this).also { it.start(block) }

private class StateCoroutineScope(
    private val state: StateLayout,
) : ViewCoroutineScope(state) {

    private var shownAtStart: View? = null

    override fun onStart() {
        super.onStart()
        shownAtStart = shownChild()
    }

    override fun onEnd(cause: Throwable?) {
        super.onEnd(cause)
        if (cause == null) {
            if (shownChild() === shownAtStart) state.showContent()
        } else if (cause !is CancellationException) {
            state.showError()
        }
    }

    override fun handleError(e: Throwable) {
        NetConfig.errorHandler.onStateError(e, state)
    }

    private fun shownChild(): View? =
        (0 until state.childCount).map { state.getChildAt(it) }.firstOrNull { it.visibility == View.VISIBLE }
}

private class PageCoroutineScope(
    private val page: PageRefreshLayout,
) : ViewCoroutineScope(page) {

    private var indexAtStart = 0

    override fun onStart() {
        super.onStart()
        indexAtStart = page.index
    }

    override fun onEnd(cause: Throwable?) {
        super.onEnd(cause)
        if (cause == null) {
            if (page.index == indexAtStart) page.showContent()
        } else if (cause !is CancellationException) {
            page.showError()
        }
    }

    override fun handleError(e: Throwable) {
        NetConfig.errorHandler.onStateError(e, page)
    }
}
