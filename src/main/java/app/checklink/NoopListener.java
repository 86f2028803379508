/*
 * Shared single instance implementing NoopContract, with no members of its own.
 */
package app.checklink;

public final class NoopListener implements NoopContract {
    public static final NoopListener INSTANCE = new NoopListener();
}
