/*
 * Mutable outcome holder; error and successful are set separately, so recording an error leaves
 * successful as it was.
 */
package app.core;

/**
 * An operation whose outcome is handed to an {@link OperationTracker}. It counts as successful
 * until told otherwise.
 */
public class TrackedOperation {

    public Throwable error;
    public boolean successful = true;

    public void recordError(Throwable th) {
        this.error = th;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
