package app.ui2

import java.lang.ref.WeakReference

/**
 * Same test as StaleNetworkListenerFilter, but used by the onLost cleanup.
 */
object DeadNetworkListenerFilter : (WeakReference<NetworkMonitor.NetworkListener>) -> Boolean {
    override fun invoke(listenerRef: WeakReference<NetworkMonitor.NetworkListener>) = listenerRef.get() == null
}
