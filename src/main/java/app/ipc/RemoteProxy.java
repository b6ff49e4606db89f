package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * Base for binder proxies that talk to a single remote interface.
 */
public class RemoteProxy implements IInterface {

    /**
     * Binder that every transaction goes to; asBinder returns it unchanged.
     */
    public final IBinder mRemote;
    public final String mDescriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.mRemote = iBinder;
        this.mDescriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    /**
     * The interface token is written first, before any arguments, so the remote side can check the
     * descriptor.
     */
    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mDescriptor);
        return parcel;
    }

    /**
     * Always recycles the request parcel. The caller owns the returned reply and must recycle it.
     * readException rethrows an error written by the remote side.
     */
    public final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.mRemote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
