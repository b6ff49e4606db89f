/*
 * Widens FutureTask's protected set to public, so whoever holds the future can complete it with a
 * session.
 */
package app.core;

import java.util.concurrent.FutureTask;

/**
 * A future completed from outside with set, or cancelled.
 */
public class SessionFuture extends FutureTask<OmidSession> {

    public SessionFuture() {
        // The task itself yields null, so if run is called the future completes with null.
        super(() -> null);
    }

    @Override
    public void set(OmidSession session) {
        super.set(session);
    }
}
