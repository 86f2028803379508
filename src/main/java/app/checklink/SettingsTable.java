package app.checklink;

public final class SettingsTable extends FlatTable2 {
    // Reads the int field at vtable slot 8, or 0 when it is absent
    public final int getIntField() {
        int offset = this.getOffset(8);
        // An offset of 0 means the field is absent; other offsets are relative to start.
        return offset != 0 ? this.buffer.getInt(offset + this.start) : 0;
    }
}
