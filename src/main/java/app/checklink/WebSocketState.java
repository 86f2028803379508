package app.checklink;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A WebSocket client on OkHttp with the callbacks of the SDK's socket layer: subclasses get the
 * handshake, text and binary messages, the close and any failure.
 */
public abstract class WebSocketState {
    protected final URI serverUri;
    private int connectionLostTimeout = 60;
    private volatile WebSocket webSocket;
    private volatile boolean open;

    public WebSocketState(URI serverUri) {
        this.serverUri = serverUri;
    }

    /** Seconds between pings; 0 turns the pings off. Takes effect on the next connect. */
    public void setConnectionLostTimeout(int seconds) {
        this.connectionLostTimeout = seconds;
    }

    public void connect() {
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(connectionLostTimeout, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(serverUri.toString()).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                open = true;
                WebSocketState.this.onOpen(new ExtensionHeaders(response.code(), response.message()));
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                WebSocketState.this.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                WebSocketState.this.onMessage(bytes.asByteBuffer());
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                open = false;
                WebSocketState.this.onClose(code, reason, true);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                open = false;
                WebSocketState.this.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                WebSocketState.this.onClose(-1, String.valueOf(t.getMessage()), false);
            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void send(byte[] data) {
        WebSocket socket = webSocket;
        if (socket != null && data != null) {
            socket.send(ByteString.of(data));
        }
    }

    public void send(String text) {
        WebSocket socket = webSocket;
        if (socket != null && text != null) {
            socket.send(text);
        }
    }

    public void close() {
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.close(1000, null);
        }
    }

    public abstract void onOpen(ExtensionHeaders handshake);

    public abstract void onMessage(String message);

    public abstract void onMessage(ByteBuffer buffer);

    public abstract void onClose(int code, String reason, boolean remote);

    public abstract void onError(Exception ex);
}
