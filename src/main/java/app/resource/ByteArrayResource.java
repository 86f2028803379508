package app.resource;

import i2.v_2;

import java.util.Objects;

/**
 * Holds a byte array as a resource of type byte[].
 */
public final class ByteArrayResource implements v_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Rejects null here so b() can read the length without a check.
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    // Type of the held resource.
    @Override
    public final Class<byte[]> c() {
        return byte[].class;
    }

    /**
     * Returns the held array itself, so writes through it show in later calls.
     */
    @Override
    public final byte[] get() {
        return this.bytes;
    }

    // Size of the held data in bytes.
    @Override
    public final int b() {
        return this.bytes.length;
    }

    // Nothing to release for a plain byte array.
    @Override
    public final void e() {
    }
}
