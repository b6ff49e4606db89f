/*
 * Adapts a ResultListener to FutureListener so FutureUtils.addCallback can report to it: dispatch
 * goes to onResult, handleError to onFailure.
 */
package app.core;

/**
 * Passes a future's outcome on to a {@link ResultListener}.
 */
public final class ResultForwarder implements FutureListener {

    public final ResultListener listener;

    public ResultForwarder(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispatch(Object obj) {
        this.listener.onResult(obj);
    }

    @Override
    public void handleError(Throwable th) {
        this.listener.onFailure(th);
    }
}
