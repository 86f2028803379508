package app.ui2;

/**
 * Holds the callback; ImageCompressor reads it back for empty input.
 */
public final class CompressCallbackAdapter implements ja.k_2 {
    public final z5.d_2 callback;

    public CompressCallbackAdapter(z5.d_2 callback) {
        this.callback = callback;
    }
}
