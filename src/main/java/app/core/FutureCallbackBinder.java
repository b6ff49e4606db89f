/*
 * Submits a TaskCallable built from the stored source to the stored executor, then attaches a
 * ResultForwarder wrapping the listener to the returned future, with the same executor running
 * that callback.
 */
package app.core;

import java.util.Objects;

import tasks.TaskCallable;

public final class FutureCallbackBinder {
    public final TaskSource source;
    public final TaskExecutor executor;

    public FutureCallbackBinder(TaskSource source, TaskExecutor executor) {
        this.source = source;
        this.executor = executor;
    }

    public final void observeResult(ResultListener callback) {
        TaskSource source = this.source;
        Objects.requireNonNull(source);
        TaskCallable task = new TaskCallable(source, 1);
        FutureUtils.addCallback(this.executor.submit(task), new ResultForwarder(callback), this.executor);
    }
}
