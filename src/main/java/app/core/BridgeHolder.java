/*
 * Shares the bridge and the pending session future between objects; bridge starts null, and
 * NativeDisplaySession reads it under this holder's lock.
 */
package app.core;

/**
 * Holds the bridge once it is known, and the future waiting for a session over it. Writers of
 * bridge lock on this holder.
 */
public class BridgeHolder {

    public JsBridge bridge;
    public SessionFuture pendingSession;

    public BridgeHolder(SessionFuture pendingSession) {
        this.pendingSession = pendingSession;
    }

    public SessionFuture getPendingSession() {
        return this.pendingSession;
    }
}
