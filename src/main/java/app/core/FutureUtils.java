/*
 * Turns a blocking Future into callbacks by doing the wait on an executor.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureUtils {

    /**
     * On the executor, waits for the future and hands its value to dispatch, or its failure (the
     * task's own exception, not the wrapper) to handleError.
     */
    public static void addCallback(Future<?> future, FutureListener callback, Executor executor) {
        // future.get blocks the executor thread running this until the future finishes.
        executor.execute(() -> {
            Object result;
            try {
                result = future.get();
            } catch (Exception e) {
                // Only ExecutionException is unwrapped to its cause; cancellation and interruption
                // exceptions arrive as they are.
                callback.handleError(e instanceof ExecutionException ? e.getCause() : e);
                return;
            }
            // dispatch runs outside the try, so an exception it throws is not passed to
            // handleError.
            callback.dispatch(result);
        });
    }
}
