/*
 * Resolves the host on whatever thread runs this task, then posts the socket setup to
 * NioTransport's thread. There it opens a non-blocking SocketChannel, registers it with the
 * selector and records it as the listener's current connection. Resolve and socket failures both
 * go to onTransportConnectFailed. An immediate connect calls onTransportConnected here, while a
 * pending one finishes later in NioTransport.run().
 */
package app.decoder;

import app.decoder.NioTransport.Connection;
import app.decoder.NioTransport.TransportListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public final class TransportConnectTask implements Runnable {
    @Override
    public void run() {
        try {
            // Name lookup can block, so it happens here rather than on the selector thread.
            InetAddress address = InetAddress.getByName(host);
            transport.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the transport thread, because a newer connect or a
                    // disconnect may have changed the active generation during resolution.
                    if (!listener.isTransportGenerationActive(generation)) {
                        FileLogger.d("PureNioTransport", StringUtils.newBuilder("id:")
                                .append(listener.getTransportPreviewId())
                                .append(", generation=")
                                .append(generation)
                                .append(" runtime connect ignored")
                                .toString());
                        return;
                    }
                    SocketChannel channel = null;
                    try {
                        channel = SocketChannel.open();
                        channel.configureBlocking(false);
                        // TCP_NODELAY turns off Nagle batching so small writes go out at once;
                        // keepalive lets the OS detect a dead peer.
                        channel.socket().setTcpNoDelay(true);
                        channel.socket().setKeepAlive(true);
                        FileLogger.i("PureNioTransport",
                                "id:" + listener.getTransportPreviewId() + ", generation=" + generation
                                        + " runtime socket connect, address=" + address.getHostAddress()
                                        + ", host=" + host
                                        + ", port=" + port);
                        // In non-blocking mode this returns true only when the connection
                        // completes at once; otherwise it finishes through OP_CONNECT.
                        boolean finished = channel.connect(new InetSocketAddress(address, port));
                        Connection connection = new Connection(listener, generation);
                        connection.channel = channel;
                        // Registering from inside drainTasks on the selector thread avoids
                        // register() blocking on a select() in progress. The attached Connection
                        // is what run() reads from each key.
                        connection.key = channel.register(transport.selector, finished ? SelectionKey.OP_READ : SelectionKey.OP_CONNECT, connection);
                        Connection previous;
                        synchronized (transport.lock) {
                            // Replacing the map entry and closing the old connection outside the
                            // lock leaves only one live connection per listener.
                            previous = transport.connections.put(listener, connection);
                        }
                        if (previous != null) {
                            // Closing cancels the old key, so run() skips it as invalid and its
                            // listener gets no more events from it.
                            transport.closeConnection(previous);
                        }
                        if (finished) {
                            FileLogger.i("PureNioTransport",
                                    "id:" + listener.getTransportPreviewId() + ", generation=" + generation
                                            + " runtime socket connect immediate success, host=" + host
                                            + ", port=" + port);
                            listener.onTransportConnected(channel, connection.key, generation);
                        } else {
                            FileLogger.i("PureNioTransport",
                                    "id:" + listener.getTransportPreviewId() + ", generation=" + generation
                                            + " runtime socket connect pending, host=" + host
                                            + ", port=" + port);
                        }
                    } catch (IOException e) {
                        // Closes the channel if opening succeeded but a later setup step threw.
                        if (channel != null) {
                            try {
                                channel.close();
                            } catch (IOException ignored) {
                            }
                        }
                        FileLogger.e("PureNioTransport", StringUtils.newBuilder("id:")
                                .append(listener.getTransportPreviewId())
                                .append(", generation=")
                                .append(generation)
                                .append(" runtime socket connect failed, error=")
                                .append(e.getMessage())
                                .append(", host=")
                                .append(host)
                                .append(", port=")
                                .append(port)
                                .toString());
                        listener.onTransportConnectFailed(e.getMessage(), generation);
                    }
                }
            });
        } catch (IOException e) {
            FileLogger.e("PureNioTransport", StringUtils.newBuilder("id:")
                    .append(listener.getTransportPreviewId())
                    .append(", generation=")
                    .append(generation)
                    .append(" runtime resolve host failed, error=")
                    .append(e.getMessage())
                    .append(", host=")
                    .append(host)
                    .append(", port=")
                    .append(port)
                    .toString());
            listener.onTransportConnectFailed(e.getMessage(), generation);
        }
    }

    public final NioTransport transport;
    public final String host;
    public final TransportListener listener;
    public final int generation;
    public final int port;

    /**
     * Each run resolves host again; the generation is passed through to every listener callback.
     */
    public TransportConnectTask(NioTransport transport, String host, TransportListener listener, int generation, int port) {
        this.transport = transport;
        this.host = host;
        this.listener = listener;
        this.generation = generation;
        this.port = port;
    }
}
