/*
 * Called by FutureUtils.addCallback once per future, with either its value or its failure.
 */
package app.core;

/**
 * Receives the outcome of a future: its value through dispatch, or its failure through
 * handleError.
 */
public interface FutureListener {

    void dispatch(Object obj);

    void handleError(Throwable th);
}
