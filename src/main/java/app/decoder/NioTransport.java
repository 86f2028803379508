/*
 * Runs one selector thread that owns every socket channel. Other threads hand work to it through
 * post(), which queues a Runnable and wakes the selector. run() loops: drain tasks, select, drain
 * again, then dispatch each ready key to the listener of its attached Connection. Keys whose
 * generation is no longer active are dropped first. connections maps each listener to its current
 * Connection under lock. TransportConnectTask's posted step fills the map, and disconnect() and
 * removeConnection() clear it. Queued tasks only run once ensureStarted() has started the thread.
 */
package app.decoder;

import android.util.Log;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;

public final class NioTransport implements Runnable {
    /**
     * Guards tasks, connections, running, thread and selector.
     */
    public final Object lock = new Object();
    /**
     * FIFO queue of work that runs on the transport thread between selects.
     */
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    /**
     * At most one Connection per listener; a new connect replaces and closes the previous one.
     */
    public final HashMap<TransportListener, Connection> connections = new HashMap<>();
    public Selector selector;
    public boolean running;
    public Thread thread;

    /**
     * Callbacks made from run() arrive on the transport thread. Each Connection carries the
     * generation it was made for, and isTransportGenerationActive decides whether its events still
     * count.
     */
    public interface TransportListener {
        int getTransportPreviewId();

        boolean isTransportGenerationActive(int generation);

        void onTransportConnected(SocketChannel channel, SelectionKey key, int generation);

        void onTransportConnectFailed(String reason, int generation);

        void onTransportDisconnected(int reason, int generation);

        void onTransportReadable();

        void onTransportWritable();
    }

    /**
     * 启动传输层线程
     */
    public void ensureStarted() {
        synchronized (lock) {
            // Already running with a live thread: nothing to do.
            if (running && thread != null && thread.isAlive()) {
                return;
            }
            // The flag says running but the thread is gone, so a fresh selector and thread are
            // created below.
            if (running) {
                FileLogger.w("PureNioTransport", "ensureStarted runtime marked running but thread is not alive, restart runtime");
                running = false;
            }
            try {
                // IOException from opening the selector is rethrown unchecked to the caller.
                selector = Selector.open();
                running = true;
                thread = new Thread(this, "PureNioTransport");
                thread.start();
                FileLogger.i("PureNioTransport", "ensureStarted runtime thread started");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Cancels the key, then closes the channel. It does not touch the connections map, so callers
     * remove the entry themselves.
     */
    public void closeConnection(Connection connection) {
        SelectionKey key = connection.key;
        if (key != null) {
            key.cancel();
        }
        AbstractInterruptibleChannel channel = connection.channel;
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void disconnect(final TransportListener listener) {
        synchronized (lock) {
            // With no running thread no queued task would ever run, so the connection is removed
            // and closed here on the caller's thread.
            if (!running || selector == null) {
                Connection connection = connections.remove(listener);
                if (connection != null) {
                    closeConnection(connection);
                }
                return;
            }
        }
        // Otherwise the close runs on the transport thread, so it cannot race with key processing
        // in run().
        post(new Runnable() {
            @Override
            public void run() {
                Connection connection;
                synchronized (lock) {
                    connection = connections.remove(listener);
                }
                if (connection != null) {
                    closeConnection(connection);
                }
            }
        });
    }

    public void removeConnection(TransportListener listener, Connection connection) {
        synchronized (lock) {
            Connection current = connections.get(listener);
            // Removes the entry only if it is still this connection. A newer connection registered
            // for the same listener stays in place.
            if (current == connection) {
                connections.remove(listener);
            }
        }
    }

    public void post(Runnable task) {
        synchronized (lock) {
            tasks.offer(task);
            // wakeup() makes a blocked select() return so the task runs promptly. Without a
            // selector the task waits in the queue.
            if (selector != null) {
                selector.wakeup();
            }
        }
    }

    /**
     * Each task is taken under lock but run outside it, so a task can post more tasks or take the
     * lock itself.
     */
    public void drainTasks() {
        while (true) {
            Runnable task;
            synchronized (lock) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    @Override
    public void run() {
        FileLogger.i("PureNioTransport", "run runtime thread running");
        try {
            while (running) {
                try {
                    // Draining before select runs work queued while keys were handled. Draining
                    // after it runs the task whose post() caused the wakeup before ready keys are
                    // handled.
                    drainTasks();
                    selector.select();
                    drainTasks();
                    Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
                    while (iterator.hasNext()) {
                        SelectionKey key = iterator.next();
                        // The key must be removed from the selected set by hand, or it would stay
                        // there on the next pass.
                        iterator.remove();
                        if (!key.isValid()) {
                            continue;
                        }
                        Connection connection = (Connection) key.attachment();
                        TransportListener listener = connection.listener;
                        SocketChannel channel = (SocketChannel) key.channel();
                        // A stale generation is torn down without any callback to the listener.
                        if (!listener.isTransportGenerationActive(connection.generation)) {
                            FileLogger.d("PureNioTransport",
                                    "id:" + listener.getTransportPreviewId() + ", generation=" + connection.generation
                                            + " runtime key ignored");
                            key.cancel();
                            removeConnection(listener, connection);
                            if (channel != null) {
                                try {
                                    channel.close();
                                } catch (IOException ignored) {
                                }
                            }
                            continue;
                        }
                        try {
                            if (key.isConnectable()) {
                                FileLogger.d("PureNioTransport",
                                        "id:" + listener.getTransportPreviewId() + ", generation=" + connection.generation
                                                + " runtime connectable");
                                // A false result means the connect is still in progress; the key
                                // keeps OP_CONNECT and is selected again.
                                if (channel.finishConnect()) {
                                    FileLogger.i("PureNioTransport",
                                            "id:" + listener.getTransportPreviewId() + ", generation=" + connection.generation
                                                    + " runtime finishConnect success");
                                    // Interest switches to read only; OP_WRITE is added later by
                                    // TransportWriteEnabler.
                                    key.interestOps(SelectionKey.OP_READ);
                                    listener.onTransportConnected(channel, key, connection.generation);
                                }
                            }
                            // The listener does the actual read or write. If it cancels the key in
                            // the middle, isWritable() throws CancelledKeyException, which is
                            // caught below.
                            if (key.isReadable()) {
                                listener.onTransportReadable();
                            }
                            if (key.isWritable()) {
                                listener.onTransportWritable();
                            }
                        } catch (IOException | CancelledKeyException e) {
                            FileLogger.e("PureNioTransport",
                                    "id:" + listener.getTransportPreviewId() + ", generation=" + connection.generation
                                            + " runtime io failed, error=" + e.getMessage());
                            key.cancel();
                            removeConnection(listener, connection);
                            if (channel != null) {
                                try {
                                    channel.close();
                                } catch (IOException ignored) {
                                }
                            }
                            listener.onTransportDisconnected(330201, connection.generation);
                        }
                    }
                } catch (IOException e) {
                    FileLogger.e("PureNioTransport", "run runtime select failed error=" + e.getMessage());
                    Object logLock = FileLogger.lock;
                    FileLogger.log(Log.ERROR, "PureNioTransport", e.getMessage(), e);
                }
            }
        } catch (RuntimeException e) {
            FileLogger.e("PureNioTransport", "run runtime thread crash error=" + e.getMessage());
        } finally {
            // Clearing running, thread and selector under lock lets a later ensureStarted() start
            // over with a new selector and thread.
            synchronized (lock) {
                running = false;
                thread = null;
                if (selector != null) {
                    try {
                        selector.close();
                    } catch (IOException ignored) {
                    }
                    selector = null;
                }
            }
            FileLogger.i("PureNioTransport", "run runtime thread stopped");
        }
    }

    /**
     * listener and generation are fixed; key and channel are filled in once the channel is
     * registered.
     */
    public static final class Connection {
        public final TransportListener listener;
        public final int generation;
        public SelectionKey key;
        public SocketChannel channel;

        public Connection(TransportListener listener, int generation) {
            this.listener = listener;
            this.generation = generation;
        }
    }
}
