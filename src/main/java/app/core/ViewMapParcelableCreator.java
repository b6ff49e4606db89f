/*
 * Rebuilds a ViewMapParcelable by reading the header, then field id and binder pairs until the
 * recorded byte size is used up.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what {@link ViewMapParcelable#writeToParcel} wrote through serial.ParcelWriter.
 */
public final class ViewMapParcelableCreator implements Parcelable.Creator<ViewMapParcelable> {

    @Override
    public ViewMapParcelable createFromParcel(Parcel parcel) {
        IBinder view = null;
        IBinder extras = null;
        // The object id comes first, then the byte size of the fields.
        parcel.readInt();
        int size = parcel.readInt();
        // Taken after reading the size, since ParcelWriter.finishObject counts only the bytes
        // after the size int; end is where the fields stop.
        int end = parcel.dataPosition() + size;
        while (parcel.dataPosition() < end) {
            int fieldId = parcel.readInt();
            IBinder binder = parcel.readStrongBinder();
            // Unknown ids are read and dropped, so extra fields do not break reading; a repeated
            // id keeps its last binder, and an absent one stays null.
            if (fieldId == 1) {
                view = binder;
            } else if (fieldId == 2) {
                extras = binder;
            }
        }
        return new ViewMapParcelable(view, extras);
    }

    @Override
    public ViewMapParcelable[] newArray(int size) {
        return new ViewMapParcelable[size];
    }
}
