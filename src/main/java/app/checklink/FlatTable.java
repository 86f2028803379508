package app.checklink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table of a FlatBuffers reply from the link-check server. The auth reply keeps its result
 * code in slot 4; a probe reply keeps its seq there and its send time in slot 8.
 */
public final class FlatTable extends FlatTable2 {
    public static FlatTable getRoot(ByteBuffer byteBuffer) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        FlatTable table = new FlatTable();
        table.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return table;
    }

    /** 0 when the field is absent. */
    public int getResultCode() {
        int offset = getOffset(4);
        return offset != 0 ? buffer.getInt(offset + start) : 0;
    }

    /** 0 when the field is absent. */
    public long getSendTime() {
        int offset = getOffset(8);
        return offset != 0 ? buffer.getLong(offset + start) : 0L;
    }
}
