/*
 * Base callback set for a WebSocket connection: subclasses must handle open, close, disconnect,
 * control frames, errors and text or binary messages, while the frame, upgrade and handshake hooks
 * default to doing nothing or returning an empty result. It also answers pings with pongs and
 * lazily holds one ping frame for sending.
 */
package app.checklink;

import java.nio.ByteBuffer;

public abstract class SocketEventHandler {
    /**
     * Created on the first getPingFrame call and then reused.
     */
    private PingFrame pingFrame;

    public abstract void onOpen(WebSocketConnection webSocketConnection);

    public abstract void onClose(WebSocketConnection webSocketConnection, int code, String reason);

    public abstract void onDisconnect(WebSocketConnection webSocketConnection, int code, String reason, boolean remote);

    public abstract void onControlFrame(WebSocketConnection webSocketConnection, ControlMessage controlMessage);

    public void onFrame(WebSocketConnection webSocketConnection, PacketReader frame) {
    }

    public abstract void onError(WebSocketConnection webSocketConnection, Exception e);

    public abstract void onTextMessage(WebSocketConnection webSocketConnection, String text);

    public abstract void onBinaryMessage(WebSocketConnection webSocketConnection, ByteBuffer byteBuffer);

    public abstract void onDisconnected(WebSocketConnection webSocketConnection, int code, String reason, boolean remote);

    /**
     * The default returns a new EmptyHandshakeResult on each call.
     */
    public HandshakeResult onUpgrade(WebSocketConnection webSocketConnection, HandshakeRequest handshakeRequest, HandshakeResponse handshakeResponse) throws CodedException2 {
        return new EmptyHandshakeResult();
    }

    public void onHandshakeResponse(WebSocketConnection webSocketConnection, HandshakeResponse handshakeResponse, ExtensionHeaders extensionHeaders) throws CodedException2 {
    }

    public void onHandshakeRequest(WebSocketConnection webSocketConnection, HandshakeResponse handshakeResponse) throws CodedException2 {
    }

    // Answers a received ping with a pong
    public void sendFrame(WebSocketConnection webSocketConnection, PacketReader frame) {
        // frame must be a PingFrame, or the cast throws ClassCastException; the pong is built from
        // it and sent on the same connection.
        webSocketConnection.send(new PongFrame((PingFrame) frame));
    }

    public PingFrame getPingFrame(WebSocketConnection webSocketConnection) {
        if (this.pingFrame == null) {
            this.pingFrame = new PingFrame();
        }
        return this.pingFrame;
    }
}
