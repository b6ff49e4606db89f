/*
 * Carries a View and a Map across a Parcel as binder-wrapped objects. The constructor unwraps the
 * two binders back into objects, and writeToParcel wraps them again and writes them as interfaces
 * under field ids 1 and 2.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

import binder.BinderWrapper;
import binder.WrappedObject;
import parcel.ParcelableBase;
import serial.ParcelWriter;

public final class ViewMapParcelable extends ParcelableBase {

    public static final Parcelable.Creator<ViewMapParcelable> CREATOR = new ViewMapParcelableCreator();

    public final View view;
    public final Map extras;

    public ViewMapParcelable(IBinder viewBinder, IBinder extrasBinder) {
        this.view = (View) BinderWrapper.unwrap(WrappedObject.Stub.asInterface(viewBinder));
        this.extras = (Map) BinderWrapper.unwrap(WrappedObject.Stub.asInterface(extrasBinder));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject needs the value returned here, so both calls must bracket the field writes.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInterface(parcel, 1, new BinderWrapper<>(this.view));
        ParcelWriter.writeInterface(parcel, 2, new BinderWrapper<>(this.extras));

        ParcelWriter.finishObject(parcel, header);
    }
}
