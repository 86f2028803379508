/*
 * A predicate that is true for network listener references whose listener has been garbage
 * collected.
 */
package app.ui2

import java.lang.ref.WeakReference

object StaleNetworkListenerFilter : (WeakReference<NetworkMonitor.NetworkListener>) -> Boolean {
    override fun invoke(listenerRef: WeakReference<NetworkMonitor.NetworkListener>) = listenerRef.get() == null
}
