/*
 * Single-method callback that takes a result as a plain Object.
 */
package app.core;

public interface ResultConsumer {

    void handleResult(Object obj);
}
