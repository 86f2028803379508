/*
 * Adds OP_WRITE to the key of the listener's current connection, so the next select can report it
 * writable and NioTransport.run() calls onTransportWritable. If there is no valid connection, it
 * only logs at VERBOSE and returns.
 */
package app.decoder;

import app.decoder.NioTransport.Connection;
import app.decoder.NioTransport.TransportListener;

import java.nio.channels.SelectionKey;

public final class TransportWriteEnabler implements Runnable {
    @Override
    public void run() {
        Connection connection;
        // The connection is looked up under the transport lock because connect and disconnect
        // tasks change the map.
        synchronized (transport.lock) {
            connection = transport.connections.get(listener);
        }
        // The connection may be gone after a disconnect, or its key may already be cancelled;
        // changing interest ops on a cancelled key would throw CancelledKeyException.
        if (connection == null || connection.key == null || !connection.key.isValid()) {
            FileLogger.v("PureNioTransport", StringUtils.newBuilder("id:")
                    .append(listener.getTransportPreviewId())
                    .append(" runtime enableWrite ignored, hasConnection=")
                    .append(connection != null)
                    .toString());
            return;
        }
        // The OR keeps the existing OP_READ interest while adding OP_WRITE.
        connection.key.interestOps(connection.key.interestOps() | SelectionKey.OP_WRITE);
    }

    public final NioTransport transport;
    public final TransportListener listener;

    public TransportWriteEnabler(NioTransport transport, TransportListener listener) {
        this.transport = transport;
        this.listener = listener;
    }
}
