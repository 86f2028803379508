/*
 * Registers one connectivity callback for networks with internet capability and passes the
 * available and lost events to weakly held listeners. getInstance builds the single monitor with
 * double-checked locking, so the callback is registered only once. Each event first removes
 * collected references and copies the list while holding its lock. It then notifies outside the
 * lock, so a listener can add or remove itself without blocking or changing the list during
 * iteration.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.lang.ref.WeakReference
import java.util.Collections

class NetworkMonitor private constructor(context: Context) {
    /**
     * The wrapper synchronizes single calls only; anything that iterates must also hold this
     * list's lock.
     */
    val listeners: MutableList<WeakReference<NetworkListener>> =
        Collections.synchronizedList(mutableListOf<WeakReference<NetworkListener>>())

    interface NetworkListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    init {
        // The context is used only here to reach the system service and is not kept.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // The copy taken under the lock is what gets notified, so changes made during
                    // delivery do not affect this round.
                    val snapshot = synchronized(listeners) {
                        listeners.removeAll(DeadNetworkListenerFilter)
                        listeners.toList()
                    }
                    // A reference can still clear after the copy is taken; such listeners are
                    // skipped.
                    snapshot.forEach { it.get()?.onNetworkAvailable() }
                }
                override fun onLost(network: Network) {
                    val snapshot = synchronized(listeners) {
                        listeners.removeAll(DeadNetworkListenerFilter)
                        listeners.toList()
                    }
                    snapshot.forEach { it.get()?.onNetworkLost() }
                }
            }
        )
    }

    companion object {
        /**
         * Volatile makes a published instance visible to the unlocked first check on other
         * threads.
         */
        @Volatile private var instance: NetworkMonitor? = null

        /**
         * Only the first caller's context builds the monitor; contexts passed later are ignored.
         */
        fun getInstance(context: Context): NetworkMonitor {
            return instance ?: synchronized(this) {
                // The check is repeated inside the lock, so two racing first calls create one
                // monitor and one callback.
                instance ?: NetworkMonitor(context).also { instance = it }
            }
        }
    }

}
