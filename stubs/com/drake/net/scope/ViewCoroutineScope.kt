// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a scope on the main thread tied to a view, cancelled when the view leaves its window.
package com.drake.net.scope

import android.view.View
import kotlinx.coroutines.cancel

internal open class ViewCoroutineScope(private val view: View) : NetCoroutineScope() {

    private val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            cancel()
        }
    }

    override fun onStart() {
        view.addOnAttachStateChangeListener(detachListener)
    }

    override fun onEnd(cause: Throwable?) {
        view.removeOnAttachStateChangeListener(detachListener)
    }
}
