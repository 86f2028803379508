/*
 * Callback interface that receives a ByteBuffer to process.
 */
package app.checklink;

import java.nio.ByteBuffer;

public interface BufferConsumer {
    void consume(ByteBuffer byteBuffer);
}
