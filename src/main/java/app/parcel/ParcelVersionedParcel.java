/*
 * VersionedParcel backed by an Android Parcel that stores each field as a size int, the field id,
 * then its data. startField writes a zero size placeholder, and finishPendingSize patches it when
 * the next field starts, so the last field's size stays 0 until finishPendingSize is called. On
 * reading, skipToField hops from header to header using the stored sizes. createChild makes a
 * nested reader or writer over the same Parcel that shares the reflection caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    public int currentKey;
    public final int dataEnd;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each field id to the Parcel position of its size placeholder.
     */
    public final SparseIntArray offsets;
    public final int dataStart;
    /**
     * Read cursor at the start of the next field header; skipToField moves it by each stored size.
     */
    public int position;
    /**
     * Field whose size is still unwritten; -1 before any startField.
     */
    public int pendingKey;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.ArrayMap<String, Method>(),
                new androidx.collection.ArrayMap<String, Method>(), new androidx.collection.ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int dataStart, int dataEnd, String prefix, androidx.collection.ArrayMap<String, Method> readCache, androidx.collection.ArrayMap<String, Method> writeCache, androidx.collection.ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.offsets = new SparseIntArray();
        this.pendingKey = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.position = dataStart;
        this.prefix = prefix;
    }

    // Writes the size of the last started field back to its placeholder
    @Override
    public void finishPendingSize() {
        int key = this.pendingKey;
        if (key >= 0) {
            int sizePosition = this.offsets.get(key);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(sizePosition);
            // The size counts from the placeholder, so it includes the size and id ints: a
            // placeholder at 100 and data ending at 140 gives 40.
            this.parcel.writeInt(dataPosition - sizePosition);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createChild() {
        Parcel parcel = this.parcel;
        int childEnd = this.dataEnd;
        // A child made after skipToField ends where the parent's next field begins; otherwise it
        // keeps the parent's end.
        if (this.position != this.dataStart) {
            childEnd = this.position;
        }
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), childEnd,
                androidx.recyclerview.widget.a_2.a(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        // A negative length stands for null, matching the -1 that writeByteArray writes.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public boolean skipToField(int fieldId) {
        while (true) {
            int current = this.position;
            if (current >= this.dataEnd) {
                // At the end of the data, only the field read last can match.
                return this.currentKey == fieldId;
            }
            int key = this.currentKey;
            if (key == fieldId) {
                return true;
            }
            // Keys compare as decimal strings: if the current key's string sorts after the
            // requested id's, the field is taken as absent.
            if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Each header is a size then a key; the size covers the whole field, so position lands
            // on the next header.
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.position += readInt;
        }
    }

    @Override
    public void startField(int fieldId) {
        // Closes the previous field before its successor's header is written.
        finishPendingSize();
        this.pendingKey = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }
}
