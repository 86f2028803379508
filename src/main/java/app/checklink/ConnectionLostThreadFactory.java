/*
 * Thread factory that delegates creation to the JDK default factory and renames each thread
 * connectionLostChecker-N, where N counts up from 1.
 */
package app.checklink;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionLostThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final String namePrefix;

    public ConnectionLostThreadFactory() {
        this.namePrefix = "connectionLostChecker";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers: the first thread
        // ends in -1, the second in -2.
        thread.setName(this.namePrefix + "-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
