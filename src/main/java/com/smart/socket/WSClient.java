package com.smart.socket;

import android.util.Log;

import com.smart.log.SmartLog;
import com.smart.log.TimeConsumingLog;

import app.checklink.ExtensionHeaders;
import app.checklink.SocketErrorCodes;
import app.checklink.WebSocketState;

import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

/**
 * Wraps WebSocketState and forwards its events to a SocketCallback.
 */
public class WSClient {
    private static final String TAG = "SocketClient";
    /**
     * manualStop is static, so every WSClient instance shares it; isConnected belongs to each instance.
     */
    private Boolean isConnected = false;
    private final URI serverUri;

    /**
     * 主动关闭sdk
     */
    private static Boolean manualStop = false;

    private WebSocketState webSocketClient;
    private final byte[] lock = new byte[]{};

    private SocketCallback callBack;

    /**
     * Clears the shared stop flag. onConfigured(true) fires before the socket object exists. No
     * connection is opened until Connect is called.
     */
    public WSClient(URI uri, SocketCallback callBack) {
        Log.d(TAG, String.format("socket init uri=%s", uri));
        manualStop = false;
        serverUri = uri;
        this.callBack = callBack;
        if (callBack != null) {
            callBack.onConfigured(true);
        }
        initializeWebSocket();
    }

    private void initializeWebSocket() {
        this.webSocketClient = new WebSocketState(this.serverUri) {

            @Override
            public void onClosed(int code, String reason, boolean remote) {
                android.util.Log.d("TimeConsuming", "websocket on close" + "\ttime\t" + System.currentTimeMillis());
                SocketErrorCodes.ErrorInfo socketErr = SocketErrorCodes.getSocketErr(code);
                isConnected = false;
                if (manualStop) {
                    android.util.Log.e(TAG, "主动关闭连接");
                } else {
                    android.util.Log.e(TAG, String.format("ws client onClose code=%d,reason=%s，stop = %s", socketErr.getSdkCode(), socketErr.getErrMsg(), true));
                    SocketCallback cb = WSClient.this.callBack;
                    if (cb != null) {
                        cb.onClosed(socketErr.getSdkCode(), socketErr.getErrMsg(), remote);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                android.util.Log.d("TimeConsuming", "websocket on error" + "\ttime\t" + System.currentTimeMillis());
                isConnected = false;
                SmartLog.e(TAG, "ws connection throw exception " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onOpened(ExtensionHeaders handshake) {
                Log.i(TAG, "WSClient onOpen");
                long now = System.currentTimeMillis();
                TimeConsumingLog.setSocketConnectedTime(now);
                android.util.Log.d("TimeConsuming",
                        "websocket connected\ttime\t" + now + String.format("\tstatus=%s,\tmsg=%s", handshake.getHttpStatus(), handshake.getHttpStatusMessage()));
                isConnected = true;
                if (WSClient.this.callBack != null) {
                    WSClient.this.callBack.onOpened(handshake);
                }
                // TCP_NODELAY sends small frames immediately instead of batching them. It is set
                // after onOpened has already been delivered.
                try {
                    Socket soc = getSocket();
                    soc.setTcpNoDelay(true);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(String message) {
                if (WSClient.this.callBack != null) {
                    WSClient.this.callBack.onMessage(message);
                }
            }

            @Override
            public void onBinaryMessage(ByteBuffer message) {
                if (WSClient.this.callBack != null) {
                    WSClient.this.callBack.onBinaryMessage(message);
                }
            }

            @Override
            public void sendPing() {
                super.sendPing();
            }
        };

        this.webSocketClient.setConnectionLostTimeout(0);
    }

    /**
     * Setting manualStop first keeps the resulting onClosed from reaching the callback.
     */
    public void Close() {
        SmartLog.e("SocketClient", "websocket close");
        synchronized (this.lock) {
            manualStop = true;
        }
        Release();
    }

    /**
     * Starts a non-blocking connect only when the socket is not already open. Failures are logged,
     * not thrown.
     */
    public void Connect() {
        synchronized (this.lock) {
            if (null != this.webSocketClient && !this.webSocketClient.isOpen()) {
                try {
                    this.webSocketClient.connect();
                } catch (Exception e) {
                    Log.e(TAG, "Connect error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Marks the client stopped so later closes are not reported. The callback is cleared only in
     * the branch where an open socket is closed.
     */
    public void Release() {
        synchronized (this.lock) {
            isConnected = false;
            manualStop = true;
            try {
                if (this.webSocketClient != null && this.webSocketClient.isOpen()) {
                    SmartLog.e("SocketClient", "websocket release");
                    this.webSocketClient.close();
                    this.callBack = null;
                }
            } catch (Exception e) {
                Log.e(TAG, "Close websocket error: " + e.getMessage());
            }
        }
    }

    /**
     * A null or empty message sends a ping instead of a frame. Nothing is sent while this
     * client's own flag says disconnected, and errors are logged, not thrown.
     */
    public void Send(byte[] message) {
        try {
            if (this.webSocketClient != null && isConnected) {
                if (message == null || message.length == 0) {
                    this.webSocketClient.sendPing();
                } else {
                    this.webSocketClient.send(message);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "指令发送失败，客户端异常,sendErr=", e);
        }
    }

    /**
     * Blocks for up to time milliseconds. Returns false if the socket was already open, the wait
     * timed out, or connecting threw.
     */
    public boolean Connect(int time) {
        boolean isSuccess = false;
        synchronized (this.lock) {
            if (null != this.webSocketClient && !this.webSocketClient.isOpen()) {
                try {
                    isSuccess = this.webSocketClient.connectBlocking((long) time, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    Log.e(TAG, "Connect error: " + e.getMessage());
                }
            }
        }
        return isSuccess;
    }


    /**
     * Reads the live socket state, not the isConnected flag.
     */
    public boolean isConnected() {
        return (null != this.webSocketClient && this.webSocketClient.isOpen());
    }

    public interface SocketCallback {
        void onOpened(ExtensionHeaders handshake);


        void onMessage(String msg);

        void onBinaryMessage(ByteBuffer buff);

        void onClosed(int code, String reason, boolean remote);


        void onConfigured(boolean caller);

    }
}
