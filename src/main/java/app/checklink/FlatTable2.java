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
    public Utf8Decoder utf8;

    /**
     * All instances share one Utf8Decoder, created by the first construction.
     */
    public FlatTable2() {
        if (SharedHolder.utf8Decoder == null) {
            SharedHolder.utf8Decoder = new Utf8Decoder();
        }
        this.utf8 = SharedHolder.utf8Decoder;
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
        Utf8Decoder utf8Decoder = this.utf8;
        // string is stored as a length prefix followed by the bytes
        int stringPos = offset + byteBuffer.getInt(offset);
        return utf8Decoder.decode(byteBuffer, stringPos + 4, byteBuffer.getInt(stringPos));
    }

    public final int getOffset(int i) {
        // Slots at or past vtableSize read as 0, meaning the field is absent.
        return i < this.vtableSize ? this.buffer.getShort(this.vtableOffset + i) : 0;
    }

}
