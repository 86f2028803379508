package app.ui2

import java.lang.ref.WeakReference

/**
 * Drops the collected references; used by the onAvailable and onLost cleanups.
 */
object DeadNetworkListenerFilter : (WeakReference<NetworkMonitor.NetworkListener>) -> Boolean {
    override fun invoke(listenerRef: WeakReference<NetworkMonitor.NetworkListener>) = listenerRef.get() == null
}
