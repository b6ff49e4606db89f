/*
 * Wraps one RemoteItem, fixed at construction, with no behaviour of its own.
 */
package app.core;

/**
 * Holds one remote item of the choices.
 */
public final class RemoteItemAdapter {

    public final RemoteItem item;

    public RemoteItemAdapter(RemoteItem item) {
        this.item = item;
    }
}
