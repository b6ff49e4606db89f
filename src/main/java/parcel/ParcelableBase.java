/*
 * Supplies describeContents as 0, meaning the written contents hold no file descriptors.
 */
package parcel;

import android.os.Parcelable;

/**
 * Base of parcelables with no special contents; subclasses write themselves.
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
