/*
 * Mutable holder for one frame's read progress: a 6-byte little-endian header buffer, plus
 * timestamp, expected length, read offset and payload buffer.
 */
package app.decoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FrameDecoderState {
    public final ByteBuffer header = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
    public long timestamp;
    public int expectedLength;
    public int readOffset;
    public ByteBuffer buffer;
}
