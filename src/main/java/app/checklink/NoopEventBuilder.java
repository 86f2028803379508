package app.checklink;

/**
 * The event builder AbstractLogger hands out: it builds nothing.
 */
public final class NoopEventBuilder implements NoopContract {
}
