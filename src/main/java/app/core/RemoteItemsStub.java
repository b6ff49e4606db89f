/*
 * Builds the item list once, in the constructor, by converting each binder from the source into a
 * RemoteItemAdapter.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

import ads.AdContent;
import logging.Logger;

/**
 * Wraps each remote item of a {@link RemoteItemsSource} in a {@link RemoteItemAdapter}.
 */
public final class RemoteItemsStub extends AdContent.ChoicesInfo {

    public final ArrayList items;

    public RemoteItemsStub(RemoteItemsSource source) {
        this.items = new ArrayList();

        try {
            // The label is fetched and discarded; a failure here is logged and loading still
            // proceeds.
            source.getLabel();
        } catch (RemoteException e) {
            Logger.error("", e);
        }

        try {
            for (Object obj : source.getItems()) {
                // Non-binder entries and null interfaces are skipped; a RemoteException keeps the
                // items added so far.
                RemoteItem item = obj instanceof IBinder ? RemoteItemBinder.asInterface((IBinder) obj) : null;
                if (item != null) {
                    this.items.add(new RemoteItemAdapter(item));
                }
            }
            return;
        } catch (RemoteException e) {
            Logger.error("", e);
            return;
        }
    }
}
