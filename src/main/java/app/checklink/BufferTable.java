/*
 * Reads four optional int fields of a flat table, at slots 6, 8, 10 and 12. Each getter does a
 * 4-byte read at start plus the slot's offset.
 */
package app.checklink;

public final class BufferTable extends FlatTable2 {

  public final int getIntAtSlot8() {
    // An offset of 0 marks the field as absent, so the getter returns 0 instead of reading the
    // buffer.
    final int field_offset = this.getOffset(8);
    return field_offset == 0 ? 0 : buffer.getInt(field_offset + start);
  }


  public final int getIntAtSlot6() {
    final int field_offset = this.getOffset(6);
    return field_offset == 0 ? 0 : buffer.getInt(field_offset + start);
  }


  public final int getIntAtSlot12() {
    final int field_offset = this.getOffset(12);
    return field_offset == 0 ? 0 : buffer.getInt(field_offset + start);
  }


  public final int getIntAtSlot10() {
    final int field_offset = this.getOffset(10);
    return field_offset == 0 ? 0 : buffer.getInt(field_offset + start);
  }
}
