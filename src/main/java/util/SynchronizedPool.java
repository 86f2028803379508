/*
 * Fixed-capacity object pool in which acquire and release each hold one shared lock, so calls from
 * different threads cannot interleave inside the pool's state.
 */
package util;

import androidx.core.util.Pools;

public final class SynchronizedPool<T> extends Pools.SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        // i is the maximum number of instances the pool keeps, passed straight to SimplePool.
        super(i);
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
