package netcheck;

import app.checklink.WsCheckSocket;

/**
 * Holds the socket of one WebSocket line check, for a probe round posted as UiActionTask kind 2.
 */
public final class WsCheckClient {
    public final WsCheckSocket socket;

    public WsCheckClient(WsCheckSocket socket) {
        this.socket = socket;
    }
}
