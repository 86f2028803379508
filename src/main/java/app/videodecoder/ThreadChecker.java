/*
 * Binds work to one thread: the owner starts as the creating thread, and if it is cleared to null
 * the next caller of checkThread becomes the owner, while any other thread gets
 * IllegalStateException.
 */
package app.videodecoder;

public final class ThreadChecker {
    public Thread owner = Thread.currentThread();

    public final void checkThread() {
        if (owner == null) {
            owner = Thread.currentThread();
        }

        if (Thread.currentThread() != owner) {
            throw new IllegalStateException("Wrong thread");
        }
    }
}
