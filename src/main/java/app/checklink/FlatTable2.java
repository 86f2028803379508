package app.checklink;

import java.nio.ByteBuffer;

/**
 * Reads a table from a ByteBuffer: a table position plus the vtable it points back to. Field slots
 * are looked up through the vtable.
 */
public class FlatTable2 {
    public int start;
    public ByteBuffer buffer;
    public int vtableOffset;
    public int vtableSize;
    public com.google.flatbuffers.Utf8 utf8;

    /**
     * All instances share FlatBuffers' default Utf8 decoder.
     */
    public FlatTable2() {
        this.utf8 = com.google.flatbuffers.Utf8.getDefault();
    }

    public final void init(int position, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.start = position;
            // the table stores a relative offset back to its vtable
            int vtablePos = position - byteBuffer.getInt(position);
            this.vtableOffset = vtablePos;
            this.vtableSize = this.buffer.getShort(vtablePos);
            return;
        }
        // With a null buffer, vtableSize 0 makes getOffset return 0 for every slot.
        this.start = 0;
        this.vtableOffset = 0;
        this.vtableSize = 0;
    }

    public final String readString(int offset) {
        ByteBuffer byteBuffer = this.buffer;
        com.google.flatbuffers.Utf8 utf8Decoder = this.utf8;
        // string is stored as a length prefix followed by the bytes
        int stringPos = offset + byteBuffer.getInt(offset);
        return utf8Decoder.decodeUtf8(byteBuffer, stringPos + 4, byteBuffer.getInt(stringPos));
    }

    public final int getOffset(int i) {
        // Slots at or past vtableSize read as 0, meaning the field is absent.
        return i < this.vtableSize ? this.buffer.getShort(this.vtableOffset + i) : 0;
    }

}
