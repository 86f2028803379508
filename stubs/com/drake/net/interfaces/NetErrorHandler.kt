// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the global handler of errors that a scope's catch block does not take.
package com.drake.net.interfaces

import android.util.Log
import android.view.View

interface NetErrorHandler {

    /** An error of a scope without catch block (or passed on by handleError). */
    fun onError(e: Throwable) {
        Log.e("NetErrorHandler", e.message ?: e.javaClass.name, e)
    }

    /** An error of a StateLayout / PageRefreshLayout scope; [view] already shows its error state. */
    fun onStateError(e: Throwable, view: View) {
        onError(e)
    }
}
