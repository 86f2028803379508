// Stand-in for com.drake.statelayout (StateLayout 1.4.x), written for this project from its callers:
// the app-wide defaults that every StateLayout falls back to.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {

    /** Layout shown by showEmpty() when a StateLayout has none of its own; View.NO_ID = none. */
    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    /** Layout shown by showError() when a StateLayout has none of its own. */
    @LayoutRes
    var errorLayout: Int = View.NO_ID

    /** Layout shown by showLoading() when a StateLayout has none of its own. */
    @LayoutRes
    var loadingLayout: Int = View.NO_ID

    internal var retryIdList: IntArray = IntArray(0)
        private set

    internal var loadingBlock: (View.(tag: Any?) -> Unit)? = null
        private set

    /** Views with these ids in the empty and error layouts reload (showLoading) when clicked. */
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIdList = ids
    }

    /** Runs on the loading view each time a StateLayout without its own onLoading shows loading. */
    fun onLoading(block: View.(tag: Any?) -> Unit) {
        loadingBlock = block
    }
}
