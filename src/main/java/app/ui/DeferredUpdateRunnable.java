/*
 * A Runnable that calls the owner fragment's scheduleDelayedRefresh with the flag captured at
 * construction, so the flag is fixed when the runnable is created.
 */
package app.ui;

public final class DeferredUpdateRunnable implements Runnable {
    public final PhoneMainFragment owner;
    public final boolean enabled;

    public DeferredUpdateRunnable(PhoneMainFragment owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.owner.scheduleDelayedRefresh(this.enabled);
    }
}
