/*
 * Exercises the ad-library parts of app.core under Robolectric, mostly through VariantHolder,
 * whose constructor argument decides what dispatch and handleError do. A NativeDisplaySession
 * holder completes or cancels its SessionFuture, a Map holder sends the map over the bridge, and
 * an OperationTracker holder records the failed operation. Other tests cover the key-parameter
 * builder, FutureCallbackBinder handing a callable's outcome to a listener on an executor,
 * RemoteItemsStub turning raw binders into adapters, and ViewMapParcelable surviving a Parcel
 * round trip. Failures are checked through entries under Logger.TAG in ShadowLog, so the exact log
 * counts require that nothing else in the same test writes under that tag.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ipc.RemoteProxy;
import binder.BinderWrapper;
import logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryPartsTest {

    /**
     * A session-backed holder stores the bridge in the session's BridgeHolder and completes the
     * pending future with a result that carries that same bridge and the expected partner name. A
     * null bridge cancels the future instead of completing it. A map-backed holder forwards the
     * map as the params of a single sendMessageToNativeJs call.
     */
    @Test
    public void dispatchCompletesOrCancelsSessionAndSendsMap() throws Exception {
        SessionFuture pending = new SessionFuture();
        NativeDisplaySession session = new NativeDisplaySession(new BridgeHolder(pending));
        JsBridge bridge = (name, params) -> { };
        new VariantHolder(session).dispatch(bridge);
        assertSame(bridge, session.bridgeHolder.bridge);
        assertEquals("Google", pending.get().partnerName);
        assertSame(bridge, pending.get().bridge);

        SessionFuture none = new SessionFuture();
        new VariantHolder(new NativeDisplaySession(new BridgeHolder(none))).dispatch(null);
        assertTrue(none.isCancelled());

        // The lambda appends name and then params, so the expected list is exactly those two
        // entries in call order, and any extra call would lengthen it.
        Map map = Collections.singletonMap("k", "v");
        List<Object> sent = new ArrayList<>();
        new VariantHolder(map).dispatch((JsBridge) (name, params) -> sent.addAll(Arrays.asList(name, params)));
        assertEquals(Arrays.asList("sendMessageToNativeJs", map), sent);
    }

    /**
     * isReady returns whatever the supplier returns. createNamed keeps the version as context and
     * rejects an empty name or a null version with IllegalArgumentException.
     */
    @Test
    public void readyNameAndKeyRules() throws Exception {
        assertTrue(new VariantHolder(null, () -> true).isReady());
        assertFalse(new VariantHolder(null, () -> false).isReady());
        assertEquals("1.0", VariantHolder.createNamed("lib", "1.0").context);
        assertThrows(IllegalArgumentException.class, () -> VariantHolder.createNamed("", "1.0"));
        assertThrows(IllegalArgumentException.class, () -> VariantHolder.createNamed("lib", null));

        // The builder refuses to build until a size is set, and here it accepts only 16 or 32. A
        // size of 24 fails already in setKeySize, not at build time. setKeySize returns the
        // builder so calls chain, and the variant falls back to KeyVariant.DEFAULT when none is
        // chosen.
        VariantHolder key = new VariantHolder();
        assertThrows(GeneralSecurityException.class, key::buildKey);
        assertThrows(InvalidAlgorithmParameterException.class, () -> key.setKeySize(24));
        assertEquals(Integer.valueOf(16), key.setKeySize(16).buildKey().keySize);
        KeyParameters params = key.setKeySize(32).buildKey();
        assertEquals(Integer.valueOf(32), params.keySize);
        assertSame(KeyVariant.DEFAULT, params.variant);
    }

    /**
     * handleError differs by holder. The session holder logs only while
     * ConfigFlags.OMID_ERROR_REPORTING is on, the map holder logs nothing, and the tracker holder
     * marks the operation failed and reports it.
     */
    @Test
    public void handleErrorReportsDropsOrTracks() {
        RuntimeException error = new RuntimeException("boom");
        VariantHolder omid = new VariantHolder(new NativeDisplaySession(new BridgeHolder(null)));
        omid.handleError(error);
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).isEmpty());
        // The flag is a static field shared by every test, so it is switched back in finally even
        // when handleError throws.
        ConfigFlags.OMID_ERROR_REPORTING.value = true;
        try {
            omid.handleError(error);
        } finally {
            ConfigFlags.OMID_ERROR_REPORTING.value = false;
        }
        new VariantHolder(Collections.emptyMap()).handleError(error);
        // One entry in total proves that the first session call and the map call logged nothing,
        // and that the one entry carries the original throwable.
        assertEquals(1, ShadowLog.getLogsForTag(Logger.TAG).size());
        assertSame(error, ShadowLog.getLogsForTag(Logger.TAG).get(0).throwable);

        TrackedOperation operation = new TrackedOperation();
        List<TrackedOperation> reported = new ArrayList<>();
        // The trailing 5 is passed through unchanged. The test checks only that the error is
        // stored, that successful is false and that the same operation object is reported once.
        new VariantHolder((OperationTracker) reported::add, operation, 5).handleError(error);
        assertSame(error, operation.error);
        assertFalse(operation.successful);
        assertEquals(Collections.singletonList(operation), reported);
    }

    /**
     * Each FutureCallbackBinder runs its callable on the executor and calls onResult with the
     * value, or onFailure with the thrown exception itself rather than a wrapper.
     */
    @Test
    public void observeResultHandsResultOrFailureToListener() throws Exception {
        // Synchronised because the listener runs on the executor's thread while the test thread
        // reads the list afterwards.
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        ResultListener listener = new ResultListener() {
            public void onResult(Object result) { seen.add(result); }
            public void onFailure(Throwable th) { seen.add(th); }
        };
        // A single worker thread runs the two tasks in submission order, which lets the final
        // check compare an ordered list.
        ExecutorService service = Executors.newSingleThreadExecutor();
        TaskExecutor executor = new TaskExecutor(service);
        IOException failure = new IOException();
        new FutureCallbackBinder(() -> "done", executor).observeResult(listener);
        new FutureCallbackBinder(() -> { throw failure; }, executor).observeResult(listener);
        // shutdown lets queued tasks finish, and awaitTermination blocks until they have, so both
        // listener calls are done before the assertion.
        service.shutdown();
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("done", failure), seen);
    }

    /**
     * Builds a source whose getLabel throws when labelFails is true and whose getItems throws when
     * items is null, so one helper drives both failure paths.
     */
    private static RemoteItemsSource source(boolean labelFails, List items) {
        return new RemoteItemsSource() {
            public CharSequence getLabel() throws RemoteException {
                if (labelFails) throw new RemoteException("label");
                return "label";
            }
            public List getItems() throws RemoteException {
                if (items == null) throw new RemoteException("items");
                return items;
            }
        };
    }

    /**
     * RemoteItemsStub keeps an item that already is a RemoteItemBinder, wraps any other Binder in
     * a RemoteProxy and skips entries that are not binders, so three inputs give two adapters in
     * input order.
     */
    @Test
    public void remoteItemsWrapsBindersAndLogsFailures() {
        RemoteItemBinder local = new RemoteItemBinder();
        Binder remote = new Binder();
        RemoteItemsStub stub = new RemoteItemsStub(source(true, Arrays.asList(local, "other", remote)));
        assertEquals(2, stub.items.size());
        assertSame(local, ((RemoteItemAdapter) stub.items.get(0)).item);
        RemoteItem proxy = ((RemoteItemAdapter) stub.items.get(1)).item;
        assertTrue(proxy instanceof RemoteProxy);
        assertSame(remote, proxy.asBinder());

        // A failing getItems leaves an empty list rather than throwing. Together with the failing
        // label in the first stub, this gives the two logged errors.
        assertTrue(new RemoteItemsStub(source(false, null)).items.isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag(Logger.TAG).size());
    }

    /**
     * The creator must return the very same view and map instances that were wrapped in
     * BinderWrapper before writing.
     */
    @Test
    public void viewMapParcelableComesBackThroughCreator() {
        View view = new View(RuntimeEnvironment.getApplication());
        Map map = Collections.singletonMap("k", "v");
        Parcel parcel = Parcel.obtain();
        new ViewMapParcelable(new BinderWrapper<>(view), new BinderWrapper<>(map)).writeToParcel(parcel, 0);
        // An int written after the parcelable checks that the creator reads exactly what
        // writeToParcel wrote, leaving the reader on 42.
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        ViewMapParcelable copy = ViewMapParcelable.CREATOR.createFromParcel(parcel);
        assertSame(view, copy.view);
        assertSame(map, copy.extras);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
