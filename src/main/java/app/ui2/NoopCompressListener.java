package app.ui2;

/**
 * Declares no members; ImageCompressor assigns a new instance to builder.c.
 */
public final class NoopCompressListener implements ja.l_2 {
}
