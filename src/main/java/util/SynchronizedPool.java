package util;

import pool.ObjectPool;

/**
 * acquire and release both hold the same lock, so one instance can be shared across threads.
 */
public final class SynchronizedPool<T> extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i, 1);
    }

    @Override
    public final boolean release(T object) {
        synchronized (this.lock) {
            return super.release(object);
        }
    }

    @Override
    public final T acquire() {
        synchronized (this.lock) {
            return (T) super.acquire();
        }
    }
}
