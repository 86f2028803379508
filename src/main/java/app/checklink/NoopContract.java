package app.checklink;

/**
 * What NoopListener stands for; it declares nothing.
 */
public interface NoopContract {
}
