/*
 * Takes a TrackedOperation along with its recorded error and success flag.
 */
package app.core;

public interface OperationTracker {

    void report(TrackedOperation operation);
}
