/*
 * Keeps one OkHttp WebSocket to a fixed endpoint and tracks its state in connectStatus, so
 * connect() opens a socket only from NOT_CONNECTED. SocketListener drives the state. onOpen marks
 * the link connected and starts a once-a-minute heartbeat carrying the access token. onFailure
 * resets the state and schedules up to five delayed retries while user info exists, and onClosed
 * only resets the state. Incoming messages are logged after unescaping, then weakly held listeners
 * are notified. NetworkMonitor's availability callback also calls connect().
 */
package app.socket

import android.util.Log
import common.StringUtils
import app.ui2.GsonUtil
import app.ui2.NetworkMonitor
import app.ui2.SharedPrefs
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.net.helper.stand
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

object WebSocketManager : NetworkMonitor.NetworkListener{

    private const val TAG = "WebSocketManager"

    /**
     * Replaced on every connect(); the heartbeat always sends through whichever socket is current.
     */
    var socket: WebSocket? = null

    /**
     * Built once on first use and reused for every reconnect.
     */
    private val request by lazy {
        Request.Builder()
            .url(stand("ws://203.0.113.10:32321"))
            .build()
    }

    /**
     * The 30-second ping makes a dead link surface as onFailure, which starts the retry path.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Counts retries scheduled since the last successful open; onOpen resets it to 0, and retries
     * stop once it reaches 5.
     */
    private var reconnectCount: Int = 0

    /**
     * Weak references let registered listeners be garbage-collected; cleared entries are pruned on
     * each text message.
     */
    private val listeners: ArrayList<WeakReference<MessageListener>> = ArrayList()
    /**
     * Kept so that a later open can cancel the previous heartbeat loop.
     */
    var heartbeatScope: AndroidScope? = null

    /**
     * Repeated network callbacks open no duplicate sockets, because connect() does nothing unless
     * the state is NOT_CONNECTED.
     */
    override fun onNetworkAvailable() {
        Log.d(TAG, "onNetworkAvailable")
        // 网络重新可用，重连 WebSocket
        connect()
    }

    override fun onNetworkLost() {
        Log.d(TAG, "onNetworkLost")
    }

    enum class ConnectionStatus {
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Set to CONNECTING before the socket opens, CONNECTED in onOpen, and back to NOT_CONNECTED in
     * onFailure or onClosed.
     */
    var connectStatus = ConnectionStatus.NOT_CONNECTED

    fun connect() {
        Log.d(TAG,"connect connectStatus = $connectStatus")
        if (connectStatus == ConnectionStatus.NOT_CONNECTED) {
            connectStatus = ConnectionStatus.CONNECTING
            // newWebSocket returns at once; the outcome arrives later through the SocketListener
            // callbacks.
            socket = client.newWebSocket(request, SocketListener())
        }
    }

    private class SocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Log.d(TAG, "onOpen response : $response")
            connectStatus = ConnectionStatus.CONNECTED
            reconnectCount = 0
            // 启动心跳
            startHeartbeat()

        }

        override fun onMessage(webSocket: WebSocket, text: String) {

            fun decodeUnicodeString(encodedString: String): String {
                val output = StringBuilder()
                var i = 0

                while (i < encodedString.length) {
                    val char = encodedString[i]
                    if (char == '\\' && i + 5 < encodedString.length && encodedString[i + 1] == 'u') {
                        val unicode = encodedString.substring(i + 2, i + 6)
                        val code = unicode.toIntOrNull(16)
                        if (code != null) {
                            output.append(code.toChar())
                            i += 6
                            continue
                        }
                    }
                    // 对于非Unicode转义序列或普通字符，直接追加
                    output.append(char)
                    i++
                }

                return output.toString()
            }

            // Only the log uses the decoded text; if URL decoding throws, the raw text is logged
            // instead.
            Log.d(TAG, "onMessage message : ${runCatching { URLDecoder.decode(decodeUnicodeString(text)) }.getOrDefault(text)}}")

            // Collected references are pruned first, then each remaining listener is notified
            // without any payload.
            listeners.removeAll { it.get() == null }
            listeners.forEach { it.get()?.onMessageReceived() }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Log.d(TAG,"onMessage bytes : ${bytes.utf8()}")
            // Binary frames are read as UTF-8 and handled like text frames.
            onMessage(webSocket, bytes.utf8())
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.e(TAG, "onFailure error: ${t.message} response : $response")
            connectStatus = ConnectionStatus.NOT_CONNECTED

            // Retries only while fewer than 5 retries have been scheduled and user info exists,
            // loading it from the params_user preference when it is not in memory; each retry
            // waits 3 seconds and then calls connect().
            fun reconnect(){
                Log.d(TAG, "reconnect")
                if (reconnectCount < 5){
                    if (StringUtils.userInfo == null) {
                        val cache = SharedPrefs.getInstance().preferences.getString("params_user", null)
                        if (cache != null) {
                            StringUtils.userInfo = GsonUtil.fromJson<UserInfo>(cache, UserInfo::class.java)
                        }
                    }
                    if (StringUtils.userInfo != null){
                        scope(Dispatchers.IO){
                            reconnectCount++
                            delay(3000L)
                            // The state was set to NOT_CONNECTED above, so this call opens a new
                            // socket unless another path already started one.
                            connect()
                        }
                        return
                    }
                }
                Log.e(TAG, "reconnect次数已达上线或已退出登录，不再重连")
            }
            reconnect()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.e(TAG, "onClosed code: $code reason : $reason")
            // No retry is scheduled here; only onFailure reconnects.
            connectStatus = ConnectionStatus.NOT_CONNECTED
        }

        private fun startHeartbeat() {
            Log.d(TAG, "startHeartbeat")
            try {
                // Cancels any loop left from an earlier open, so a reopened socket runs a single
                // heartbeat.
                heartbeatScope?.let { StringUtils.cancelScope(it) }
                heartbeatScope = null
            } catch (e: Exception) {
                e.printStackTrace()
            }


            heartbeatScope = scope(Dispatchers.IO) {
                // The loop ends once the state leaves CONNECTED, which is checked at the start of
                // each one-minute cycle.
                while (true) {
                    if (connectStatus != ConnectionStatus.CONNECTED){
                        break
                    }
                    val msg = JSONObject()
                    // When login info is missing from memory, it is restored from the params_login
                    // preference before the token is read.
                    if (StringUtils.loginInfo == null) {
                        SharedPrefs.getInstance().preferences.getString("params_login", null)?.let {
                            StringUtils.loginInfo = GsonUtil.fromJson(it, LoginInfo::class.java)
                        }
                    }
                    msg.put("accessToken", StringUtils.nullToEmpty(StringUtils.loginInfo?.accessToken))
                    val text = msg.toString()
                    val sendStatus = if (connectStatus == ConnectionStatus.CONNECTED) {
                        // send returns false when the socket is null or the message cannot be
                        // queued; the result is only logged.
                        socket?.send(text) ?: false
                    } else false
                    Log.d(TAG,"startHeartbeat sendStatus = $sendStatus")
                    delay(1000L * 60)
                }
            }.catch{
                Log.e(TAG, "心跳发送失败 error : ${it.stackTraceToString()}")
            }
        }
    }

    interface MessageListener {
        // 当收到消息时调用
        fun onMessageReceived()
    }

}
