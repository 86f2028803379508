/*
 * A predicate that matches references that are cleared or that point to the given listener, so one
 * removeAll drops both.
 */
package app.ui2

import java.lang.ref.WeakReference

class ListenerFilter(private val listener: MessageHub.Listener) : (WeakReference<MessageHub.Listener>) -> Boolean {
    override fun invoke(listenerRef: WeakReference<MessageHub.Listener>) = listenerRef.get() == null || listenerRef.get() == listener
}
