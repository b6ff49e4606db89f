/*
 * Wraps a binder with its interface descriptor, builds request parcels stamped with that
 * descriptor and sends them synchronously, returning the reply once any exception the remote side
 * wrote into it has been rethrown.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * Base for binder proxies that talk to a single remote interface.
 */
public class RemoteProxy implements IInterface {

    public final IBinder mRemote;
    public final String mDescriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.mRemote = remote;
        this.mDescriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mDescriptor);
        return parcel;
    }

    /**
     * The request parcel is recycled in the finally block, so callers must not touch it afterward;
     * the returned reply belongs to the caller, who must recycle it.
     */
    public final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
