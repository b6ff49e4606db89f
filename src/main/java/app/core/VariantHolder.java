/*
 * Holds two generic slots, payload and context, whose meaning is chosen by kind. Each constructor
 * fixes a kind along with the matching objects, and the methods cast the slots to the types their
 * kind stored, so each method must only be called on holders of that kind. Kind 0 lazily creates
 * extractors, kind 2 links a JS bridge to a native display session, kind 3 sends a message, kind 4
 * reports readiness and kind 7 builds AES key parameters.
 */
package app.core;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigRegistry;
import runtime.RuntimeServices;
import status.StatusProvider;

public class VariantHolder implements FutureListener, ResultConsumer {

    public final int kind;
    public Object payload;
    public Object context;

    public VariantHolder(Object payload, Object context, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    public VariantHolder(Map responseMap) {
        this.kind = 3;
        this.payload = "sendMessageToNativeJs";
        this.context = responseMap;
    }

    public VariantHolder(FutureCallbackBinder binder, StatusProvider statusProvider) {
        this.kind = 4;
        this.context = binder;
        this.payload = statusProvider;
    }
    
    public VariantHolder(NativeDisplaySession worker) {
        this.kind = 2;
        this.payload = "Google";
        this.context = worker;
    }

    public VariantHolder() {
        this.kind = 7;
        this.payload = null;
        this.context = KeyVariant.DEFAULT;
    }

    public VariantHolder(ExtensionLoader loader) {
        this.kind = 0;
        this.payload = loader;
        this.context = new AtomicBoolean(false);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both null and "" are rejected before a kind-6
     * holder is built.
     */
    public static VariantHolder createNamed(String name, String version) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Name is null or empty");
        } else if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        } else {
            return new VariantHolder(name, version, 6);
        }
    }

    @Override
    public final void handleResult(Object obj) {
        switch (this.kind) {
            case 8:
                CallbackResult result = (CallbackResult) obj;
                return;
            default:
                CallbackResult defaultResult = (CallbackResult) obj;
                return;
        }
    }

    @Override
    public final void dispatch(Object obj) {
        switch (this.kind) {
            case 2:
                // For kind 2, the bridge is published into the session's holder under the holder's
                // own lock before the pending session future is resolved.
                NativeDisplaySession session = (NativeDisplaySession) this.context;
                JsBridge bridge = (JsBridge) obj;
                BridgeHolder holder = session.bridgeHolder;
                synchronized (holder) {
                    holder.bridge = bridge;
                }
                String partnerName = (String) this.payload;
                NativeDisplaySession currentSession = (NativeDisplaySession) this.context;
                SessionFuture pending = currentSession.bridgeHolder.getPendingSession();
                OmidSession omidSession = currentSession.createOmidSession(partnerName, true);
                // A created session completes the pending future. If creation returns null, the
                // future is cancelled without interrupting; with no pending future, nothing more
                // happens.
                if (omidSession != null && pending != null) {
                    pending.set(omidSession);
                    break;
                } else if (pending != null) {
                    pending.cancel(false);
                    break;
                }
                break;
            case 3:
                ((JsBridge) obj).sendMessage((String) this.payload, (Map) this.context);
                break;
            default:
                break;
        }
    }

    @Override
    public final void handleError(Throwable th) {
        ConfigFlag flag;
        switch (this.kind) {
            case 2:
                flag = ConfigFlags.OMID_ERROR_REPORTING;
                // Kind 2 errors are reported only while this configuration flag is on; otherwise
                // they are dropped, as kind 3 errors always are.
                if (((Boolean) ConfigRegistry.instance.flagStore.get(flag)).booleanValue()) {
                    RuntimeServices.instance.errorReporter.report(th, "omid native display exp");
                    return;
                }
                return;
            case 3:
                return;
            default:
                // Other kinds need a holder from the general constructor with an OperationTracker
                // payload and a TrackedOperation context; the operation is marked failed before it
                // is reported.
                TrackedOperation operation = (TrackedOperation) this.context;
                operation.recordError(th);
                operation.setSuccessful(false);
                ((OperationTracker) this.payload).report(operation);
                return;
        }
    }

    public final StreamExtractor instantiateExtractor(Object... args) {
        Constructor constructor;
        // Lookup runs under the flag's lock. Once a ClassNotFoundException has set the flag, every
        // later call returns null without looking again. Other lookup failures leave the flag
        // clear and are rethrown.
        synchronized (((AtomicBoolean) this.context)) {
            if (((AtomicBoolean) this.context).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) this.payload).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.context).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The constructor is invoked outside the lock, so concurrent callers can create
            // instances in parallel.
            return (StreamExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public final VariantHolder setKeySize(int n) throws InvalidAlgorithmParameterException {
        // Only 16 and 32 are accepted, so 24, for example, throws. The holder is returned so the
        // call can chain into buildKey.
        switch (n) {
            case 16:
            case 32:
                this.payload = Integer.valueOf(n);
                return this;
            default:
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(n)));
        }
    }

    public final KeyParameters buildKey() throws GeneralSecurityException {
        // setKeySize must run first; the no-argument constructor already supplies the default
        // variant.
        if (this.payload == null) {
            throw new GeneralSecurityException("Key size is not set");
        } else if (this.context != null) {
            return new KeyParameters((Integer) this.payload, (KeyVariant) this.context);
        } else {
            throw new GeneralSecurityException("Variant is not set");
        }
    }

    public final boolean isReady() {
        // Only valid for kind 4, whose payload is the StatusProvider.
        return ((StatusProvider) this.payload).isReady();
    }
}
