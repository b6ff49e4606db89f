/*
 * Wrapped by TaskCallable so its task can be submitted to an executor.
 */
package app.core;

/**
 * Produces the result of a task; failures are thrown.
 */
public interface TaskSource {

    Object runTask() throws Exception;
}
