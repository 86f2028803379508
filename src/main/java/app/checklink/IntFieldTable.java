/*
 * Reads the integer at field slot 4, returning 0 when getOffset reports the field absent.
 */
package app.checklink;

public final class IntFieldTable extends FlatTable2
{
    public final int getIntField()
    {
        final int offset = this.getOffset(4);
        return ((offset != 0) ? this.buffer.getInt(offset + this.start) : 0);
    }
}
