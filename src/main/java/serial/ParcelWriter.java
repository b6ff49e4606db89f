/*
 * Calls must come in order: beginObject, then writeInterface once per field, then finishObject
 * with the position beginObject returned. ViewMapParcelableCreator reads this layout back.
 */
package serial;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes an object as its id, the byte size of its fields, then each field as its id and value.
 */
public final class ParcelWriter {

    /**
     * Returns the position of the size, which finishObject fills in.
     */
    public static int beginObject(Parcel parcel, int objectId) {
        parcel.writeInt(objectId);
        int header = parcel.dataPosition();
        // Placeholder until finishObject knows the byte size of the fields.
        parcel.writeInt(0);
        return header;
    }

    public static void writeInterface(Parcel parcel, int fieldId, IInterface value) {
        parcel.writeInt(fieldId);
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void finishObject(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        // Counts only the bytes after the size int, hence minus 4: with the size at 100 and end at
        // 140, 36 bytes of fields are recorded.
        parcel.writeInt(end - header - 4);
        // Back to the end so later writes follow the object.
        parcel.setDataPosition(end);
    }
}
