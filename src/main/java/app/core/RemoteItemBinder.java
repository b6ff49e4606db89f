/*
 * Local binder for a RemoteItem: it registers itself under DESCRIPTOR, and asInterface turns a
 * received IBinder back into an item, local or proxied.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteProxy;

/**
 * Local side of a {@link RemoteItem}.
 */
public class RemoteItemBinder extends Binder implements RemoteItem {

    /**
     * Both sides must use the same string, since queryLocalInterface and the proxy look the
     * interface up by it.
     */
    public static final String DESCRIPTOR = "app.core.RemoteItem";

    public RemoteItemBinder() {
        // After this, queryLocalInterface on this binder returns the object itself, so in-process
        // callers skip the proxy.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns the local item a binder carries, else a proxy to the remote one.
     */
    public static RemoteItem asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteItem ? (RemoteItem) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static final class Proxy extends RemoteProxy implements RemoteItem {

        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
