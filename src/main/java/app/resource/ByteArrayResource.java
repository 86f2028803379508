package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * Holds a byte array as a resource of type byte[].
 */
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Rejects null here so getSize() can read the length without a check.
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    // Type of the held resource.
    @Override
    public final Class<byte[]> getResourceClass() {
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
    public final int getSize() {
        return this.bytes.length;
    }

    // Nothing to release for a plain byte array.
    @Override
    public final void recycle() {
    }
}
