/*
 * A predicate that is true for message listener references whose listener has already been garbage
 * collected.
 */
package app.ui2

import java.lang.ref.WeakReference

object ClearedListenerFilter : (WeakReference<MessageHub.Listener>) -> Boolean {
    override fun invoke(listenerRef: WeakReference<MessageHub.Listener>) = listenerRef.get() == null
}
