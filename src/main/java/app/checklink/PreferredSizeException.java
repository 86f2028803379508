/*
 * Checked exception that carries only an int preferred size, read back through getPreferredSize;
 * no message or cause is set.
 */
package app.checklink;

public final class PreferredSizeException extends Exception {
    private static final long serialVersionUID = 7330519489840500997L;

    private final int preferredSize;

    public PreferredSizeException(int preferredSize) {
        this.preferredSize = preferredSize;
    }

    public int getPreferredSize() {
        return this.preferredSize;
    }
}
