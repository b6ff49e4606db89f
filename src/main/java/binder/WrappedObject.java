/*
 * Binder interface for passing an object: Stub is the local side registered under DESCRIPTOR,
 * Proxy the remote side, and asInterface picks between them for a received IBinder.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteProxy;

/**
 * An object passed through a binder.
 */
public interface WrappedObject extends IInterface {

    abstract class Stub extends Binder implements WrappedObject {

        public static final String DESCRIPTOR = "binder.WrappedObject";

        public Stub() {
            // Registering makes queryLocalInterface return this stub, so in-process callers get
            // the object itself.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object a binder carries, else a proxy to the remote one.
         */
        public static WrappedObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Within one process this returns the stub, which BinderWrapper.unwrap can cast; from
            // another process it returns a Proxy.
            return local instanceof WrappedObject ? (WrappedObject) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy extends RemoteProxy implements WrappedObject {

            public Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
