/*
 * Android service that keeps WebSocketManager connected. Creation registers the manager as a weak
 * network listener, each start command asks it to connect, and destruction tears down the
 * heartbeat scope and the socket. START_STICKY lets the system recreate the service after killing
 * it.
 */
package com.lormevio.qygf.utils.helper.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.socket.WebSocketManager
import app.ui2.NetworkMonitor
import com.lormevio.qygf.basic.BasicApp
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel

class WebSocketService : Service() {
    override fun onCreate() {
        super.onCreate()
        Log.d("WebSocketService", "onCreate")
        NetworkMonitor.getInstance(BasicApp.context).listeners.run {
            // Adds the manager only when no weak reference in the list already points at it.
            if (synchronized(this) { none { it.get() == WebSocketManager } }) {
                add(WeakReference(WebSocketManager))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("WebSocketService", "onDestroy")
        disconnect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("WebSocketService", "onStartCommand")
        WebSocketManager.connect()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each teardown step has its own try, so a failure while cancelling the heartbeat scope still
     * lets the socket close. 1000 is the WebSocket normal-closure code.
     */
    private fun disconnect() {
        Log.d("WebSocketManager", "disconnect")
        try {
            WebSocketManager.heartbeatScope?.run {
                cancel()
            }
            WebSocketManager.heartbeatScope = null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 关闭WebSocket连接
        try {
            WebSocketManager.socket?.run {
                close(1000, "User logged out")
            }
            WebSocketManager.socket = null
            // The status is reset only after the socket reference is cleared.
            WebSocketManager.connectStatus = WebSocketManager.ConnectionStatus.NOT_CONNECTED
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
